/*
 * Shows a gallery list and tracks media uploads and deletions on top of the base list fragment.
 * Loaded pages replace the adapter contents, and the pending `uploads` are then prepended. Upload
 * events from `uploadViewModel` find their row by comparing `media?.path` with the request URI
 * string, then mark it uploading, failed or replaced by the confirmed server item, which is also
 * written to `cache`. A long press enters selection mode, which swaps the options menu to close
 * and delete actions. Deleting removes the checked rows locally and from the cache, then submits
 * their ids to `deleteViewModel`.
 */
package com.symemex.beautybell.feature.gallery.view

import android.Manifest
import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.support.v4.media.session.MediaSessionCompat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.symemex.beautybell.common.FileUtils
import com.symemex.beautybell.commonui.Optional
import com.symemex.beautybell.commonui.R
import com.symemex.beautybell.commonui.view.GalleryListListener
import com.symemex.beautybell.commonui.view.PictureSelectionSheetFragment
import com.symemex.beautybell.commonui.view.RecyclerViewItemClickListener
import com.symemex.beautybell.commonui.view.list.AdapterListener
import com.symemex.beautybell.commonui.view.list.ListFragment
import com.symemex.beautybell.commonui.view.list.RecyclerViewAdapter
import com.symemex.beautybell.commonui.viewmodel.ViewModel
import com.symemex.beautybell.data.DataList
import com.symemex.beautybell.data.UploadStatus
import com.symemex.beautybell.data.cache.Cache
import com.symemex.beautybell.data.model.ListResult
import com.symemex.beautybell.data.model.Paging
import com.symemex.beautybell.data.model.Status
import com.symemex.beautybell.domain.request.ListRequest
import com.symemex.beautybell.module.gallery.data.model.Gallery
import com.symemex.beautybell.module.gallery.data.model.GalleryUploadConfirmed
import com.symemex.beautybell.module.upload.data.model.UploadMediaRequest
import com.symemex.beautybell.module.upload.viewmodel.UploadMediaViewModel
import dagger.android.support.AndroidSupportInjection
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions
import timber.log.Timber
import java.util.Date
import java.util.UUID
import javax.inject.Inject

/**
 * The permissions library reads this annotation to generate the `...WithPermissionCheck` callers
 * used from the picture sheet in the options menu.
 */
@RuntimePermissions
class GalleryListFragment : ListFragment<ListRequest, DataList<Gallery>, Gallery>() {

    @Inject
    lateinit var uploadViewModel: UploadMediaViewModel<UploadMediaRequest, GalleryUploadConfirmed>

    @Inject
    lateinit var deleteViewModel: ViewModel<List<Int>, Status>

    /**
     * The same adapter backs `listing` and is the single source for the row state (checked,
     * status) that every handler here mutates.
     */
    @Inject
    lateinit var adapter: RecyclerViewAdapter<AdapterListener<Gallery>, Gallery, *>

    @Inject
    lateinit var cache: Cache<ListRequest, Gallery>

    private lateinit var listing: RecyclerView

    /**
     * Controls both what a tap does and which menu items are shown; each change is followed by
     * `invalidateOptionsMenu` so the menu is rebuilt.
     */
    private var isSelectionMode = false

    var listener: GalleryListListener? = null

    /**
     * Entries are matched to upload events by `media.path` and re-added at the top after every
     * load, so they survive a page refresh until a success removes them.
     */
    val uploads = mutableListOf<Gallery>()

    /**
     * Order matters: `replaceItems` drops everything, so uploads must be added after it. For
     * example, 10 loaded items plus 2 uploads give 12 rows with the uploads at positions 0 and 1.
     */
    override fun onResultLoaded(values: ListResult<ListRequest, Gallery>): Boolean {
        adapter.replaceItems(values.items)
        if (uploads.size > 0) {
            adapter.addItems(0, uploads)
        }
        // The empty check uses the merged rows, so pending uploads alone keep the empty view
        // hidden.
        showEmpty(adapter.visibleItems.isEmpty())
        return true
    }

    private fun clearSelection() {
        isSelectionMode = false
        // Indexes come from `visibleItems`, so each notified position matches the row that was
        // unchecked.
        adapter.visibleItems.withIndex().filter { it.value.checked }.forEach {
            it.value.checked = false
            adapter.notifyItemChanged(it.index)
        }
        activity?.invalidateOptionsMenu()
    }

    override fun bindReactions() {
        super.bindReactions()

        // Each upload stream handler receives a pair whose `first` is the submitted request. Its
        // URI string is the key used to find the matching row.
        disposables.add(uploadViewModel.output().loading()
                .subscribe(
                        {
                            // Only the first visible row with that path is marked; if no row
                            // matches, the event has no effect.
                            adapter.visibleItems.withIndex()
                                    .firstOrNull { v ->
                                        v.value.media?.path == it.first.uri.toString()
                                    }
                                    ?.apply {
                                        this.value.status = UploadStatus.UPLOADING
                                        adapter.notifyItemChanged(this.index)
                                    }
                        },
                        { cause -> Timber.tag(getString(R.string.app_name)).e(cause) }))

        disposables.add(uploadViewModel.output().completion()
                .subscribe(
                        {},
                        { cause -> Timber.tag(getString(R.string.app_name)).e(cause) }))

        // Successes with a null `item` are ignored and leave the pending upload in `uploads`.
        disposables.add(uploadViewModel.output().successes()
                .subscribe(
                        {
                            it.second.item?.run {
                                val uploading = uploads.firstOrNull { v ->
                                    v.media?.path == it.first.uri.toString()
                                }

                                val success = Gallery(
                                        userId = this.userId,
                                        folder = this.folder,
                                        key = this.key,
                                        media = this.media,
                                        format = this.format,
                                        type = this.type,
                                        id = this.id,
                                        createdAt = Date(this.createdAt),
                                        updatedAt = Date(this.updatedAt),
                                        paging = Paging(1, 30, 1),
                                        status = UploadStatus.SUCCESS)

                                // The row is looked up in `adapter.items` by the pending upload
                                // object itself, so nothing is replaced when that object is no
                                // longer in the adapter; -1 marks that case.
                                val s = uploading?.let { u -> adapter.items.indexOf(u) } ?: -1
                                if (s > -1) {
                                    adapter.items[s] = success
                                    adapter.notifyItemChanged(s)
                                }

                                // Every pending entry with this path is dropped, including
                                // duplicates, so a later reload will not show them again.
                                uploads.removeAll { v ->
                                    v.media?.path == it.first.uri.toString()
                                }

                                // The confirmed item goes into the cache even when no row was
                                // replaced.
                                cache.dataSource.insert(success)
                            }
                        },
                        { cause -> Timber.tag(getString(R.string.app_name)).e(cause) }))

        disposables.add(uploadViewModel.output().errors()
                .subscribe(
                        {
                            adapter.visibleItems.withIndex()
                                    .firstOrNull { v ->
                                        v.value.media?.path == it.first.uri.toString()
                                    }
                                    ?.apply {
                                        this.value.status = UploadStatus.FAILED
                                        adapter.notifyItemChanged(this.index)
                                    }
                        },
                        { cause -> Timber.tag(getString(R.string.app_name)).e(cause) }))

        // Only errors are acted on; successful delete responses need no UI work because rows were
        // already removed when delete was pressed.
        disposables.add(deleteViewModel.output.responseStream
                .subscribe(
                        {},
                        { cause -> Timber.tag(getString(R.string.app_name)).e(cause) }))
    }

    override fun onAttach(context: Context) {
        // The injected fields are `lateinit`, so injection must finish before any code reads them;
        // reading one earlier throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setLoading(isLoading: Boolean) {
        // The loading row is shown through the adapter, and toggling it needs a full refresh.
        adapter.showLoadingItem = isLoading
        adapter.notifyDataSetChanged()
    }

    /**
     * Messages from the base class are deliberately ignored.
     */
    override fun onMessage(message: String) {}

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        val view = super.onCreateView(
                inflater,
                container,
                savedInstanceState)

        // Without a context the base view is returned without the adapter, touch listener or menu
        // being set up.
        val context = context ?: return view

        setHasOptionsMenu(true)

        // The base layout must contain `R.id.listing`; otherwise view creation fails with a
        // Throwable.
        listing = view?.findViewById<RecyclerView>(R.id.listing)
                ?: throw Throwable("Listing is null")

        listing.adapter = adapter

        listing.addOnItemTouchListener(
                RecyclerViewItemClickListener(
                        context,
                        listing,
                        object : RecyclerViewItemClickListener.ItemClickListener {

                            override fun onItemClick(view: View, position: Int) {
                                // In selection mode a tap only toggles the check mark; it never
                                // retries or opens an item.
                                if (isSelectionMode) {
                                    adapter.visibleItems[position].apply {
                                        checked = !checked
                                        adapter.notifyItemChanged(position)
                                    }
                                } else {
                                    adapter.visibleItems[position].apply {
                                        // A failed row is set to WAITING at once, before the
                                        // request is resubmitted, so a second tap does not treat
                                        // it as failed again.
                                        if (status == UploadStatus.FAILED) {
                                            status = UploadStatus.WAITING
                                            adapter.notifyItemChanged(position)

                                            // Retry the failed upload with the file's content type
                                            val uri = Uri.parse(media?.path)
                                            // The request is submitted only when the content type
                                            // lookup returns non-null; otherwise the row stays
                                            // WAITING with no upload in progress.
                                            MediaSessionCompat.mimeType(FileUtils, context, uri)
                                                    ?.run {
                                                        // Each retry gets a fresh random `.jpg` name, and
                                                        // the row is still matched by its URI.
                                                        uploadViewModel.input().submit(UploadMediaRequest(
                                                                uri = uri,
                                                                fileName =  "${UUID.randomUUID()}.jpg",
                                                                mimeType = this))
                                                    }
                                        } else {
                                            // The listener gets the tapped position and the URIs
                                            // of all visible rows, so the position indexes into
                                            // that list.
                                            listener?.onGallerySelected(
                                                    position = position,
                                                    galleries = ArrayList(adapter.visibleItems.map { it.media?.uri.toString() }))
                                        }
                                    }
                                }
                            }

                            override fun onItemLongClick(view: View, position: Int) {
                                (getContext()?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let {
                                    if (it.hasVibrator()) {
                                        // From API 26, a one-shot effect gives a 50 ms buzz at
                                        // default amplitude; older versions use the plain 50 ms
                                        // call.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            it.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
                                        } else {
                                            it.vibrate(50)
                                        }
                                    }
                                }

                                // A long press always enters selection mode and toggles the
                                // pressed row, so pressing a checked row unchecks it while the
                                // mode stays on.
                                isSelectionMode = true
                                adapter.visibleItems[position].apply {
                                    checked = !checked
                                    adapter.notifyItemChanged(position)
                                }
                                activity?.invalidateOptionsMenu()
                            }
                        }))

        skeleton = MediaSessionCompat.skeleton(listing, R.layout.view_gallery_item, 9, 0, 0f, false, 0, 0L, 116)

        return view
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A fresh first page is loaded only when no request was saved under this key; after a
        // restore with a saved request no load is started here.
        if (savedInstanceState?.getParcelable<ListRequest>("bundle.request") == null) {
            this.load(ListRequest(page = 1))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_gallery, menu)

        val context = context ?: return

        val takePicture = menu.findItem(R.id.menu_take_picture)
        val cancelDelete = menu.findItem(R.id.menu_close)
        val delete = menu.findItem(R.id.menu_delete)

        // The menu shows either the take-picture action or the close and delete pair, never both,
        // based on `isSelectionMode`.
        if (isSelectionMode) {
            takePicture?.isVisible = false
            cancelDelete?.isVisible = true
            delete?.isVisible = true
        } else {
            takePicture?.isVisible = true
            cancelDelete?.isVisible = false
            delete?.isVisible = false
        }

        // These calls do not use `?.` on the items, so the menu resource must define all three
        // IDs.
        takePicture.icon?.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN)
        cancelDelete.icon?.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN)
        delete.icon?.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN)

        cancelDelete.setOnMenuItemClickListener {
            clearSelection()
            true
        }

        // Rows are removed while iterating the filtered copy, not `visibleItems` itself. With
        // nothing checked, an empty id list is still submitted.
        delete.setOnMenuItemClickListener {
            val selected = mutableListOf<Int>()
            adapter.visibleItems
                    .filter { g -> g.checked }
                    .forEach { g ->
                        adapter.removeItem(g)
                        uploads.remove(g)
                        cache.dataSource.delete(g)
                        selected.add(g.id)
                    }
            deleteViewModel.input.submitRequest(Optional.Some(selected))
            // Selection mode is cleared only when the list becomes empty; otherwise it stays on
            // for further deletes.
            if (adapter.visibleItems.isEmpty()) {
                showEmpty(true)
                clearSelection()
            }
            true
        }

        takePicture.setOnMenuItemClickListener {
            // The sheet closes itself after either choice, and the fragment's generated permission
            // check runs first.
            PictureSelectionSheetFragment()
                    .apply {
                        show(this@GalleryListFragment.childFragmentManager, tag)
                        onCameraSelected = {
                            this@GalleryListFragment.openCameraWithPermissionCheck()
                            dismiss()
                        }
                        onGallerySelected = {
                            this@GalleryListFragment.openGalleryWithPermissionCheck()
                            dismiss()
                        }
                    }
            true
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 0 goes to the camera path and 1 to the gallery path. Only a denial of code
        // 0 shows an alert; a denial of code 1 is silent.
        when (requestCode) {
            0 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    openCamera()
                } else {
                    MediaSessionCompat.showAlert(this, getString(R.string.information), getString(R.string.permission_write_external_storage_denied), true)
                }
            }
            1 -> {
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    openGallery()
                }
            }
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun openCamera() {
        // Runs only after the write permission is granted, and hands the action to the listener's
        // `onGalleryEmpty`.
        listener?.onGalleryEmpty()
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun openGallery() {
        // Runs only after the write permission is granted, and forwards to the listener's
        // `onGalleryRefresh`.
        listener?.onGalleryRefresh()
    }

    companion object
}

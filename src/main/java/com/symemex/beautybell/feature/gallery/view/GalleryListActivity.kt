/*
 * Runs the gallery list screen by hosting a GalleryListFragment in the content view and acting as
 * its listener. An empty list starts the camera, a refresh opens an image picker, and a selection
 * loads the ShowImage split module and opens its viewer. Each image returned with RESULT_OK is
 * inserted at the top of the fragment's adapter as WAITING and submitted to the fragment's upload
 * view model. The pending camera Uri is kept in the saved instance state, so a result that arrives
 * after the activity is recreated can still be used.
 */
package com.symemex.beautybell.feature.gallery.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.media.session.MediaSessionCompat
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import com.symemex.beautybell.common.FileUtils
import com.symemex.beautybell.commonui.base.SplitActivity
import com.symemex.beautybell.commonui.dependency.Modules
import com.symemex.beautybell.commonui.view.GalleryListListener
import com.symemex.beautybell.data.Media
import com.symemex.beautybell.data.UploadStatus
import com.symemex.beautybell.module.gallery.data.model.Gallery
import com.symemex.beautybell.module.upload.data.model.UploadMediaRequest
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.UUID

class GalleryListActivity : SplitActivity(), GalleryListListener {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: 1 for camera
     * capture and 2 for the picker.
     */
    enum class RequestCode(val value: Int) {
        CAMERA(1),
        GALLERY(2)
    }

    lateinit var fragment: GalleryListFragment
    var pendingPhotoUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager has already restored the fragment, so it is found by
        // container id rather than added again. Adding it again would stack a second copy.
        if (savedInstanceState != null) {
            fragment = supportFragmentManager.findFragmentById(android.R.id.content) as GalleryListFragment
            pendingPhotoUri = savedInstanceState.getParcelable("state.pending_photo_uri")
        } else {
            fragment = GalleryListFragment().apply {
                arguments = bundleOf(
                    "bundle.allow_refresh" to true,
                    "bundle.empty_title" to null,
                    "bundle.empty_subtitle" to null
                )
            }
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, fragment)
                .commit()
        }

        // Set on both paths because a restored fragment is a new instance whose listener field
        // starts unset.
        fragment.listener = this

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onGalleryEmpty() {
        // The camera writes its picture to this Uri through EXTRA_OUTPUT, and the grant flags let
        // the camera app read and write it. The Uri is remembered because onActivityResult matches
        // camera results by request code, not by the returned intent.
        val photoUri = MediaSessionCompat.newCameraImageUri(this, null, 1)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(takePictureIntent, RequestCode.CAMERA.value)
        pendingPhotoUri = photoUri
    }

    override fun onGalleryRefresh() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK
        // The chooser wraps an ACTION_PICK intent limited to image MIME types and reports back
        // under the GALLERY request code.
        startActivityForResult(Intent.createChooser(intent, getString(com.symemex.beautybell.commonui.R.string.choose_gallery)), RequestCode.GALLERY.value)
    }

    override fun onGallerySelected(position: Int, list: ArrayList<String>) {
        loadModule(Modules.ShowImage) {
            MediaSessionCompat.moduleLoader(this).load(Modules.ShowImage)
            // Runs inside the loadModule callback. The viewer is started by explicit class name
            // within the package named by the bundle.application_id extra, with the tapped
            // position and the full list as extras.
            startActivity(Intent().setClassName(intent.getStringExtra("bundle.application_id"), "com.symemex.beautybell.feature.showimage.view.ShowImageActivity").apply {
                putExtra("intent.position", position)
                putStringArrayListExtra("intent.list", list)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            // Camera results use the Uri handed to the camera, because the returned intent may
            // carry no data. Picker results carry the chosen Uri in data.
            val uri: Uri? = when (requestCode) {
                RequestCode.CAMERA.value -> pendingPhotoUri
                else -> data?.data
            }

            if (uri != null) {
                // Returns without queuing anything if the fragment has no context or if
                // mimeType(...) yields null for the Uri.
                val context = fragment.context ?: return
                val path = MediaSessionCompat.mimeType(FileUtils, context, uri) ?: return
                // The new item appears first, at position 0, marked WAITING, and is added to
                // fragment.uploads before the request is submitted.
                val gallery = Gallery(media = Media(uri.toString(), null), status = UploadStatus.WAITING)
                fragment.adapter.insertItem(0, gallery)
                fragment.uploads += gallery
                // A random UUID plus .jpg gives each upload its own file name. For example,
                // picking the same photo twice still produces two different names.
                val fileName = UUID.randomUUID().toString() + ".jpg"
                val input = UploadMediaRequest(uri, fileName, path)
                fragment.uploadViewModel.input().submit(input)
                // Recomputes the empty state after the insert, based on the adapter's visible
                // items.
                fragment.showEmpty(fragment.adapter.visibleItems.isEmpty())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("state.pending_photo_uri", pendingPhotoUri)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // SplitCompat.install lets this activity use code and resources from split-installed
        // modules. It needs the attached base context, so it must come after
        // super.attachBaseContext.
        SplitCompat.install(this)
    }
}

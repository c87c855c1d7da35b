/*
 * Lets a CoordinatorLayout take part in nested scrolling as a child of its own ancestors. At
 * construction it adds an empty full-size child view whose DummyBehavior receives the nested
 * scroll callbacks that CoordinatorLayout routes to child behaviors. Each callback calls back into
 * this layout's NestedScrollingChild methods, which hand the event to a NestedScrollingChildHelper
 * that talks to the ancestors. The behavior's passMode, set through setPassMode, decides how
 * pre-scrolls and pre-flings are forwarded.
 */
package com.otaliastudios.nestedscrollcoordinatorlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>NestedScrollCoordinatorLayout is a coordinator layout that supports the basic {@link NestedScrollingChild} API.</p>
 *
 * <p>Nested scroll events of its children are forwarded to its own ancestors through a dummy child view
 * and its behavior.</p>
 */
@CoordinatorLayout.DefaultBehavior(CoordinatorLayout.Behavior.class)
public class NestedScrollCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {

    /**
     * Every NestedScrollingChild method here delegates to this helper, so it must be created
     * before any of them runs, including setNestedScrollingEnabled in initViews.
     */
    public NestedScrollingChildHelper nestedScrollHelper;
    /**
     * Behavior of the dummy child; setPassMode writes the mode through this reference.
     */
    public DummyBehavior dummyBehavior;

    @SuppressWarnings({"unused", "WeakerAccess", "FieldCanBeLocal"})
    public static class DummyBehavior<DummyView extends View> extends Behavior<DummyView> {

        // Mode 0 forwards pre-scrolls on a copy of the consumed values and ignores the ancestors'
        // pre-fling answer; mode 1 forwards pre-scrolls directly and returns that answer; any
        // other value forwards no pre-scroll and claims no pre-fling.
        public int passMode = 0;
        // Scratch array reused for every pre-scroll in mode 0, so no array is allocated per event.
        public final int[] consumedScroll = new int[2];

        @Override
        public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull DummyView child, @NonNull View target, float velocityX, float velocityY) {
            // The pre-fling reaches the ancestors in every mode, but only in mode 1 can their
            // answer count as consumed.
            boolean consumed = ((NestedScrollCoordinatorLayout) coordinatorLayout).dispatchNestedPreFling(velocityX, velocityY);
            if (passMode == 1) return consumed;
            return false;
        }

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull DummyView child, @NonNull View directTargetChild, @NonNull View target, int axes) {
            // If no ancestor accepts, this returns false and the coordinator does not route the
            // rest of this gesture to the behavior; the cast requires the behavior to sit inside a
            // NestedScrollCoordinatorLayout.
            return ((NestedScrollCoordinatorLayout) coordinatorLayout).startNestedScroll(axes);
        }

        @Override
        public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull DummyView child, @NonNull View target) {
            ((NestedScrollCoordinatorLayout) coordinatorLayout).stopNestedScroll();
        }

        // A null offsetInWindow means any shift of this layout in the window is not reported back
        // to the caller.
        @Override
        public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull DummyView child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
            ((NestedScrollCoordinatorLayout) coordinatorLayout).dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
        }

        @Override
        public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull DummyView child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
            // The child's consumed flag is passed on unchanged, so ancestors know whether the
            // child itself flung.
            return ((NestedScrollCoordinatorLayout) coordinatorLayout).dispatchNestedFling(velocityX, velocityY, consumed);
        }

        @Override
        public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull DummyView child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
            NestedScrollCoordinatorLayout layout = (NestedScrollCoordinatorLayout) coordinatorLayout;
            // In mode 1 the ancestors write into the same array the coordinator reads back, so
            // what they take is reported as consumed to the scrolling child.
            if (passMode == 1) layout.dispatchNestedPreScroll(dx, dy, consumed, null);
            else if (passMode == 0) {
                // Ancestors consume into a copy, so the child's consumed values stay untouched
                consumedScroll[0] = consumed[0];
                consumedScroll[1] = consumed[1];
                // For example, with dy 30 and an ancestor taking all 30, consumedScroll[1] becomes
                // 30 while consumed[1] keeps its earlier value.
                layout.dispatchNestedPreScroll(dx, dy, consumedScroll, null);
            }
        }
    }

    /**
     * Both constructors run initViews, so every instance has its helper and dummy child before it
     * is laid out.
     */
    public NestedScrollCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NestedScrollCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        this.nestedScrollHelper = new NestedScrollingChildHelper(this);
        // With nesting disabled the helper's start and dispatch calls send nothing to ancestors,
        // so this switches forwarding on.
        setNestedScrollingEnabled(true);

        // A full-size dummy child whose behavior forwards the children's nested scroll events to the ancestors.
        final View dummyView = new View(getContext());
        this.dummyBehavior = new DummyBehavior();
        // Elevation is copied only once, here; later elevation changes on this layout are not
        // passed to the dummy.
        ViewCompat.setElevation(dummyView, ViewCompat.getElevation(this));
        dummyView.setFitsSystemWindows(false);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // CoordinatorLayout only delivers nested scroll callbacks through child behaviors, so
        // attaching the behavior here is what makes forwarding happen.
        params.setBehavior(dummyBehavior);
        // Added in the constructor, the dummy precedes any children inflated from layout XML.
        addView(dummyView, params);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PassMode {}

    /**
     * Sets how events are passed to the ancestors: 0 (the default) passes pre-scrolls on a copy
     * of the consumed values, 1 passes pre-scrolls directly and lets the ancestors consume pre-flings.
     *
     * @param mode pass mode
     */
    public void setPassMode(@PassMode int mode) {
        // The mode is read on each pre-scroll and pre-fling, so a change takes effect from the
        // next event.
        if (dummyBehavior != null) dummyBehavior.passMode = mode;
    }

    // ===== IMPLEMENTATION OF NESTED SCROLLING CHILD API ===== //

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // Only touch-type nested scrolls are started; the result is false when nesting is disabled
        // or no ancestor accepts.
        return nestedScrollHelper.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        // Stops only the touch-type scroll, matching the type used in startNestedScroll.
        nestedScrollHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }
}

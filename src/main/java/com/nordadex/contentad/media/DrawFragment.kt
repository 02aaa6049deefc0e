/*
 * Wraps a DPSdk draw video widget in a fragment and loads it at most once. Loading starts in
 * onViewCreated if DPSdk already reports success, or later when a visible VisibilityEvent arrives
 * through EventDispatcher. loadWidget polls every 100 ms until MediaServiceImpl reports DP ready,
 * then builds the widget through DrawWidgetFactory and commits its fragment into fl_container.
 * Visibility, hidden state and pause/resume are forwarded to that inner fragment by hand.
 */
package com.nordadex.contentad.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.nordadex.contentad.R
import com.nordadex.contentad.common.event.BusEvent
import com.nordadex.contentad.common.event.EventDispatcher
import com.nordadex.contentad.common.event.type.VisibilityEvent

class DrawFragment : Fragment() {
    companion object {
        fun newInstance(): Fragment {
            return DrawFragment()
        }
    }

    private var widget: IDPWidget? = null
    private var resumed: Boolean = false

    /**
     * This flag is set as soon as the first load is attempted, not when it finishes. Later calls
     * do nothing even while loadWidget is still polling.
     */
    private var widgetLoaded: Boolean = false

    /**
     * Only the first call starts loading; every later call returns without doing anything.
     */
    fun loadWidgetOnce() {
        if (!widgetLoaded) {
            loadWidget()
            widgetLoaded = true
        }
    }

    private fun loadWidget() {
        // Retry until the media service has finished initializing
        if (!MediaServiceImpl.getInstance().isDPInited()) {
            // The retry is posted on the view, so if the view is null, no retry is scheduled.
            // Because widgetLoaded is already true, loading will not start again.
            view?.postDelayed({
                loadWidget()
            }, 100)
            return
        }
        val factory = DrawWidgetFactory.getInstance()
        widget = factory.buildDrawWidget(
            DPWidgetDrawParams.obtain()
                .adOffset(0)
                .hideClose(
                    true,
                    null
                )
                .titleTopMargin(20)
                .drawContentType(3)
                .listener(object : IDPDrawListener() {
                    override fun onDPRequestStart(map: Map<String, Any>?) {}
                    override fun onDPRequestSuccess(list: List<Map<String, Any>>) {}
                    override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {}
                    override fun onDPClickComment(map: Map<String, Any>) {}
                    override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {}
                    override fun onDPClickAuthorName(map: Map<String, Any>) {}
                    override fun onDPClose() {}
                    override fun onDPClickShare(map: MutableMap<String, Any>?) {}
                    override fun onDPVideoPlay(map: Map<String, Any>) {}
                    override fun onDPVideoPause(map: Map<String, Any>) {}
                    override fun onDPVideoContinue(map: Map<String, Any>) {}
                    override fun onDPVideoCompletion(map: Map<String, Any>) {}
                    override fun onDPPageChange(position: Int) {}
                    override fun onDPClickAvatar(map: Map<String, Any>) {}
                    override fun onDPVideoOver(map: Map<String, Any>) {}
                    override fun onDPRefreshFinish() {}
                })
        )
        // Applies the current resumed state immediately. A widget built while this fragment is
        // resumed starts visible, and one built while paused starts hidden.
        widget?.fragment?.setUserVisibleHint(resumed)

        val w = widget
        // The child transaction runs only while this fragment is attached and its activity is not
        // finishing. commitNowAllowingStateLoss runs it synchronously and tolerates state already
        // being saved, which can happen because this path may run from a delayed post.
        if (w != null && activity?.isFinishing != true && isAdded) {
            val fragmentTransaction: FragmentTransaction =
                childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fl_container, w.fragment)
            fragmentTransaction.commitNowAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent means the layout_* attributes on the XML root are not
        // applied; fl_container in this layout receives the widget's fragment.
        val layoutInflater = LayoutInflater.from(context)
        return layoutInflater.inflate(R.layout.media_fragment_wrapper, null, false)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onViewCreated.
        EventDispatcher.getDefault().unregister(eventListener)

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding this fragment does not call onHiddenChanged on fragments in its
        // childFragmentManager, so the new state is passed on here.
        widget?.fragment?.onHiddenChanged(hidden)
    }

    /**
     * This becomes true once the widget object exists, even if its fragment was never committed
     * because this fragment was detached or its activity was finishing.
     */
    fun isReady(): Boolean {
        return widget != null
    }

    fun canGoBack(): Boolean {
        // Returns false until the widget exists; after that, the widget decides whether it can
        // consume a back press.
        return widget != null && (widget?.canBackPress()!!)
    }

    override fun onPause() {
        super.onPause()
        // resumed is updated even before any widget exists, so loadWidget can apply the latest
        // state when it builds one.
        resumed = false
        widget?.fragment?.setUserVisibleHint(resumed)
        widget?.fragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        widget?.fragment?.setUserVisibleHint(resumed)
        widget?.fragment?.onResume()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventDispatcher.getDefault().register(eventListener)

        // When DPSdk is not ready yet, loading waits for a VisibilityEvent. Because the listener
        // is registered before this check, such an event is not missed.
        if (DPSdk.isInitSuccess()) {
            loadWidgetOnce()
        }
    }

    // Loads the widget once the fragment is reported visible
    private val eventListener : (BusEvent) -> Unit = {
        if (it is VisibilityEvent) {
            // Other event types and visible=false are ignored. Repeated visible events are
            // harmless because loadWidgetOnce loads only once.
            if (it.visible) {
                loadWidgetOnce()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}

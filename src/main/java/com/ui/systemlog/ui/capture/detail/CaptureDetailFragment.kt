/*
 * Shows one access-log entry from the fragment arguments: its door, floor, actor, credential and
 * time, with text coloured by result, plus a capture thumbnail and video player. onViewCreated
 * reads the LogSource, fills the views and configures the player, but does not start playback.
 * Playback starts from onResume via updatePlaybackForVisibility, and only once the fragment is
 * visible, user-visible and past onActivityCreated. Each start or retry first fetches an access
 * cookie and writes it into the player's request headers before startPlayLogic. The flags and
 * retry counter are shared between lifecycle callbacks and player callbacks, and onDestroyView
 * resets them.
 */
package com.ui.systemlog.ui.capture.detail

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.access.service.AccessApi
import app.resources.BaseFragment
import app.core.router.Router
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.ui.systemlog.ColorRes
import com.ui.systemlog.DrawableRes
import com.ui.systemlog.LayoutIds
import com.ui.systemlog.ViewIds
import com.ui.systemlog.ui.logs.SystemLogFormatter
import com.privovio.basebusiness.extensions.applySchedulers
import com.privovio.basebusiness.extensions.toMutable
import com.privovio.basebusiness.helpers.LogCacheDir
import com.privovio.basebusiness.helpers.TimeFormats
import com.privovio.basebusiness.image.ImageLoadCallback
import com.privovio.basebusiness.image.ImageRequests
import com.privovio.data.models.access.CloudFrontCookie
import com.privovio.data.models.log.LogSource
import io.reactivex.functions.Consumer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CaptureDetailFragment : BaseFragment() {
    private var logSource: LogSource? = null
    private var imageUrl: String? = null
    private var videoUrl: String? = null
    private var orientationUtils: OrientationUtils? = null
    /**
     * Counts play errors in a row. onPrepared resets it to 0, so the retry limit applies to each
     * streak of failures rather than to the whole life of the fragment.
     */
    private var retryCount: Int = 0
    /**
     * Set in onActivityCreated and cleared in onDestroyView; updatePlaybackForVisibility will not
     * start or resume playback while it is false.
     */
    private var isActivityCreated: Boolean = false
    /**
     * Tells the first start (cookie fetch plus startPlayLogic) apart from later resumes
     * (onVideoResume) in updatePlaybackForVisibility.
     */
    private var isPlayerStarted: Boolean = false
    /**
     * Assigned in onViewCreated, so playVideo can only run after the view exists.
     */
    private lateinit var accessService: AccessApi

    override fun getLayoutId(): Int = LayoutIds.systemlog_fragment_capture_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        accessService = Router.getService(
            AccessApi::class.java,
            "/singleton",
            context
        )

        // With no LogSource under KEY_LOG, nothing is bound and setupPlayer is never called, so
        // the player keeps its layout defaults.
        logSource = arguments?.getParcelable<LogSource>(KEY_LOG)
        imageUrl = logSource?.imgUrl
        videoUrl = logSource?.videoUrl

        // orEmpty turns a missing URL into "", which setupPlayer treats as no video and answers by
        // hiding the playback controls.
        logSource?.let { source ->
            bindLogSource(source, imageUrl.orEmpty(), videoUrl.orEmpty())
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        timber.log.Timber.d("=setUserVisibleHint=$isVisibleToUser==${view?.findViewById<TextView>(ViewIds.tvTimeValue)?.text}")
    }

    override fun onResume() {
        timber.log.Timber.d("=onResume===${view?.findViewById<TextView>(ViewIds.tvTimeValue)?.text}")
        // Runs before super.onResume and decides between the first start, a resume and a pause.
        updatePlaybackForVisibility()
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        timber.log.Timber.d("=onHiddenChanged=$hidden==${view?.findViewById<TextView>(ViewIds.tvTimeValue)?.text}")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        timber.log.Timber.d("=onActivityCreated=${view?.findViewById<TextView>(ViewIds.tvTimeValue)?.text}")
        isActivityCreated = true
    }

    override fun onPause() {
        timber.log.Timber.d("=onPause===${view?.findViewById<TextView>(ViewIds.tvTimeValue)?.text}")
        // Pauses the current player on every pause; the matching resume comes from
        // updatePlaybackForVisibility in onResume.
        requireView().findViewById<UniFiNormalGSYVideoPlayer>(ViewIds.detailPlayer).getCurrentPlayer().onVideoPause()
        super.onPause()
    }

    override fun onDestroyView() {
        timber.log.Timber.d("=onDestroyView=${view?.findViewById<TextView>(ViewIds.tvTimeValue)?.text}")
        super.onDestroyView()
        // Looks the player up with a null-safe view access, so a missing view skips the release
        // rather than throwing.
        view?.findViewById<UniFiNormalGSYVideoPlayer>(ViewIds.detailPlayer)?.getCurrentPlayer()
            ?.release()
        orientationUtils?.releaseListener()
        // Clearing both flags means a recreated view goes through the full first-start path again,
        // including a new cookie fetch.
        isPlayerStarted = false
        isActivityCreated = false
    }

    /**
     * Configures the player first, then fills the icons, avatar and text from SystemLogFormatter,
     * and finally picks one text colour from the result.
     */
    private fun bindLogSource(source: LogSource, imageUrl: String, videoUrl: String) {
        setupPlayer(imageUrl, videoUrl, source.captureImgId)

        val eventName = SystemLogFormatter.getDoorName(source)
        val locationName = SystemLogFormatter.getFloorName(source)
        val actorName = SystemLogFormatter.getActorDisplayName(source)

        requireView().findViewById<ImageView>(ViewIds.ivDoorValue)
            .setImageResource(SystemLogFormatter.getEventIconRes(source))
        requireView().findViewById<ImageView>(ViewIds.ivCredentialValue)
            .setImageResource(SystemLogFormatter.getCredentialIconRes(source))

        val actorAvatar = SystemLogFormatter.getActorAvatar(source)
        // Loads the avatar URL given by the formatter and passes the actor name to withColor
        // before loading into the user image view.
        val avatarRequest = ImageRequests.instance.fromUrl(actorAvatar)
        avatarRequest.withColor(actorName)
        avatarRequest.into(requireView().findViewById<ImageView>(ViewIds.ivUserValue))

        requireView().findViewById<TextView>(ViewIds.tvDoorValue).text = eventName
        requireView().findViewById<TextView>(ViewIds.tvFloorValue).text = locationName
        requireView().findViewById<TextView>(ViewIds.tvUserValue).text = actorName
        requireView().findViewById<TextView>(ViewIds.tvCredentialValue).text =
            context?.let { ctx -> SystemLogFormatter.getCredentialLabel(ctx, source) }
        // Falls back to the current time when the event or its published value is missing, and
        // formats it with the shared dateFormat.
        requireView().findViewById<TextView>(ViewIds.tvTimeValue).text =
            context?.let { ctx ->
                TimeFormats.formatTimeOrDate(
                    ctx,
                    false,
                    source.event?.published ?: System.currentTimeMillis(),
                    dateFormat
                )
            }

        timber.log.Timber.d("=time=${requireView().findViewById<TextView>(ViewIds.tvTimeValue).text}")

        // All five text views get the same colour: the fail colour when the result is not a
        // success, otherwise the capture-success colour. Without a context, no colour is set.
        if (!SystemLogFormatter.isSuccessResult(source)) {
            context?.let { ctx ->
                requireView().findViewById<TextView>(ViewIds.tvDoorValue)
                    .setTextColor(ContextCompat.getColor(ctx, ColorRes.systemlog_item_fail))
                requireView().findViewById<TextView>(ViewIds.tvCredentialValue)
                    .setTextColor(ContextCompat.getColor(ctx, ColorRes.systemlog_item_fail))
                requireView().findViewById<TextView>(ViewIds.tvFloorValue)
                    .setTextColor(ContextCompat.getColor(ctx, ColorRes.systemlog_item_fail))
                requireView().findViewById<TextView>(ViewIds.tvTimeValue)
                    .setTextColor(ContextCompat.getColor(ctx, ColorRes.systemlog_item_fail))
                requireView().findViewById<TextView>(ViewIds.tvUserValue)
                    .setTextColor(ContextCompat.getColor(ctx, ColorRes.systemlog_item_fail))
            }
        } else {
            context?.let { ctx ->
                requireView().findViewById<TextView>(ViewIds.tvDoorValue)
                    .setTextColor(ContextCompat.getColor(ctx, ColorRes.systemlog_item_capture_success))
                requireView().findViewById<TextView>(ViewIds.tvCredentialValue)
                    .setTextColor(ContextCompat.getColor(ctx, ColorRes.systemlog_item_capture_success))
                requireView().findViewById<TextView>(ViewIds.tvFloorValue)
                    .setTextColor(ContextCompat.getColor(ctx, ColorRes.systemlog_item_capture_success))
                requireView().findViewById<TextView>(ViewIds.tvTimeValue)
                    .setTextColor(ContextCompat.getColor(ctx, ColorRes.systemlog_item_capture_success))
                requireView().findViewById<TextView>(ViewIds.tvUserValue)
                    .setTextColor(ContextCompat.getColor(ctx, ColorRes.systemlog_item_capture_success))
            }
        }
    }

    /**
     * Loads the thumbnail and builds the player options. Nothing is played here; playVideo starts
     * playback later.
     */
    private fun setupPlayer(imageUrl: String, videoUrl: String, imgId: String?) {
        val videoPlayer = requireView().findViewById<UniFiNormalGSYVideoPlayer>(ViewIds.detailPlayer)
        val thumbImageView = ImageView(context)
        thumbImageView.setImageResource(DrawableRes.ic_img_loading_bg)
        // The thumbnail is requested with the "capture" cookie type and imgId. It only becomes the
        // player's thumb view in onSuccess; on error just the placeholder background set above
        // stays.
        ImageRequests.instance.fromPath(imageUrl)
            .errorResId(DrawableRes.ic_img_load_error)
            .placeholderResId(DrawableRes.ic_img_loading_bg)
            .cookieType("capture")
            .loadUrl(imageUrl, imgId, thumbImageView, object : ImageLoadCallback {
                override fun onSuccess() {
                    timber.log.Timber.d("thumb onSuccess")
                    requireView().findViewById<UniFiNormalGSYVideoPlayer>(ViewIds.detailPlayer)
                        .setThumbImageView(thumbImageView)
                }

                override fun onError() {
                    timber.log.Timber.d("thumb onError")
                }
            })

        // Hides the title, back and fullscreen controls, leaving only the inline playback
        // controls.
        videoPlayer.getTitleTextView()?.visibility = View.GONE
        videoPlayer.getBackButton()?.visibility = View.GONE
        videoPlayer.getFullscreenButton()?.visibility = View.GONE

        // Auto rotation is off from the start; only the lock click listener below changes it,
        // enabling it while unlocked.
        orientationUtils = OrientationUtils(activity, videoPlayer)
        orientationUtils?.setEnable(false)

        // Playback is cached only when external-storage write permission is granted; a missing
        // context counts as not granted.
        val hasStoragePermission: Boolean = context?.let { ctx ->
            ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false

        // Falls back to an empty path when there is no context.
        val cachePath = context?.let { ctx -> LogCacheDir(ctx).getTempDir() } ?: ""

        GSYVideoOptionBuilder()
            .setThumbImageView(thumbImageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setCacheWithPlay(hasStoragePermission)
            .setCachePath(File(cachePath))
            .setDismissControlTime(1000)
            .setThumbPlay(false)
            .setHideKey(true)
            .setNeedLockFull(false)
            .setStartAfterPrepared(true)
            .setNeedShowWifiTip(false)
            .setUrl(videoUrl)
            .setVideoTitle("测试视频")
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPlayError(url: String?, vararg objects: Any?) {
                    super.onPlayError(url, *objects)
                    timber.log.Timber.d("=onPlayError=${view?.findViewById<TextView>(ViewIds.tvTimeValue)?.text}")
                    // Refetch the cookie and retry up to three times, then give up and hide the controls
                    if (retryCount < 3) {
                        // playVideo(true) asks the access service for a fresh cookie instead of
                        // the current one. The counter is checked before it is raised: errors at
                        // counts 0, 1 and 2 retry, and the error at count 3 hides the controls.
                        retryCount++
                        playVideo(true)
                    } else {
                        hidePlaybackViews()
                    }
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    // Restores portrait orientation when leaving fullscreen.
                    orientationUtils?.backToProtVideo()
                }

                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    timber.log.Timber.d("=onPrepared=${view?.findViewById<TextView>(ViewIds.tvTimeValue)?.text}")
                    // A successful prepare ends the failure streak.
                    retryCount = 0
                }
            })
            .setLockClickListener { _, lock ->
                orientationUtils?.setEnable(!lock)
            }
            .build(videoPlayer)

        // Hides the controls straight after build when there is no video, so the empty player
        // never offers a play button.
        if (videoUrl.isNullOrEmpty()) {
            hidePlaybackViews()
        }
    }

    /**
     * Visible and ready means start on the first call or resume later. Not visible means pause,
     * but only once playback was started. If the player was never started, it stays idle.
     */
    private fun updatePlaybackForVisibility() {
        if (isVisible && userVisibleHint && isActivityCreated) {
            if (isPlayerStarted) {
                timber.log.Timber.d("=initDate resume=${view?.findViewById<TextView>(ViewIds.tvTimeValue)?.text}")
                requireView().findViewById<UniFiNormalGSYVideoPlayer>(ViewIds.detailPlayer)
                    .getCurrentPlayer()
                    .onVideoResume(false)
            } else {
                timber.log.Timber.d("=initDate first=${view?.findViewById<TextView>(ViewIds.tvTimeValue)?.text}")
                playVideo(false)
                isPlayerStarted = true
            }
        } else if (isPlayerStarted) {
            timber.log.Timber.d("=initDate hint=${view?.findViewById<TextView>(ViewIds.tvTimeValue)?.text}")
            requireView().findViewById<UniFiNormalGSYVideoPlayer>(ViewIds.detailPlayer)
                .getCurrentPlayer()
                .onVideoPause()
        }
    }

    /**
     * Shared by the first start (forceUpdate false) and error retries (forceUpdate true).
     */
    private fun playVideo(forceUpdate: Boolean) {
        timber.log.Timber.d("=palyVideo=$videoUrl")
        if (videoUrl.isNullOrEmpty()) {
            hidePlaybackViews()
            return
        }

        // A failed cookie fetch goes only to ErrorLogger. It does not raise retryCount and does
        // not start playback.
        accessService.getAccessCaptureCookie(forceUpdate)
            .applySchedulers()
            .subscribe(Consumer<CloudFrontCookie> { cookie ->
                applyCookieToHeaders(cookie)
                // This runs asynchronously. If the view has been destroyed before the cookie
                // arrives, the start is skipped.
                view?.findViewById<UniFiNormalGSYVideoPlayer>(ViewIds.detailPlayer)
                    ?.startPlayLogic()
            }, ErrorLogger)
    }

    /**
     * Takes a copy of the player's existing headers, or a new map when there are none, and sets or
     * replaces only the "cookie" entry, so other headers stay as they were.
     */
    private fun applyCookieToHeaders(cookie: CloudFrontCookie) {
        val headers: MutableMap<String, String> =
            view?.findViewById<UniFiNormalGSYVideoPlayer>(ViewIds.detailPlayer)?.getMapHeadData()?.toMutable()
                ?: mutableMapOf()
        // getParamString gives the cookie value to send with each video request.
        headers["cookie"] = cookie.getParamString()
        // Without a view the merged map is dropped, matching the skipped start in playVideo.
        view?.findViewById<UniFiNormalGSYVideoPlayer>(ViewIds.detailPlayer)?.setMapHeadData(headers)
    }

    /**
     * Hides the start button, loading spinner, bottom progress bar and bottom bar inside the
     * player; each lookup is null-safe, so a player layout without one of them is skipped.
     */
    private fun hidePlaybackViews() {
        val detailPlayer = requireView().findViewById<UniFiNormalGSYVideoPlayer>(ViewIds.detailPlayer)
        detailPlayer.findViewById<ImageView>(ViewIds.start)?.visibility = View.GONE
        detailPlayer.findViewById<ProgressBar>(ViewIds.loading)?.visibility = View.GONE
        detailPlayer.findViewById<ProgressBar>(ViewIds.bottom_progressbar)?.visibility =
            View.GONE
        detailPlayer.findViewById<LinearLayout>(ViewIds.layout_bottom)?.visibility = View.GONE
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the LogSource and onViewCreated reads it back.
         */
        private const val KEY_LOG = "EXTRA_LOG"
        /**
         * Shared by every instance; Locale.US keeps month names in English, for example "Mar 05,
         * 14:07:09".
         */
        private val dateFormat = SimpleDateFormat("MMM dd, HH:mm:ss", Locale.US)

        fun newInstance(log: LogSource, imageUrl: String, videoUrl: String): CaptureDetailFragment {
            return CaptureDetailFragment().apply {
                // Only the LogSource goes into the arguments, which the fragment keeps when it is
                // recreated; onViewCreated takes both URLs from it.
                arguments = bundleOf(KEY_LOG to log)
            }
        }

    }
}

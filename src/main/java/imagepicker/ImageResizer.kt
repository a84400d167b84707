/*
 * Holds one untyped delegate and routes many unrelated callback interfaces through it. The
 * constructor that is used decides what the delegate is: a channel, a sorted change map, a
 * registry, a preview config, a suspending block, or a device quirk. Each method casts the
 * delegate to the type its own role needs. Only the methods that match that delegate can work on a
 * given instance; any other method fails at its cast. The largest path reads an image's bounds,
 * then picks a power-of-two sample size, then decodes, scales, compresses and writes into the
 * Activity cache, then copies Exif data.
 */
package imagepicker

import support.DeferredAction;
import support.SharedRegistry;

import usecase.PreviewUseCase;

import targetconfig.TargetOptions;

import fragment.FragmentHost;

import query.QueryTarget;
import query.ViewChange;
import query.ViewChangeType;

import recycler.BoundsCallback;
import recycler.ListLayoutManager;
import recycler.ListLayoutParams;

import channel.CallHandler;
import channel.ChannelResult;
import channel.DefaultCodec;
import channel.PlatformCall;
import channel.PlatformChannel;

import credentials.FidoRequestOptions;

import engine.MessageRelay;
import engine.ModelAvailability;

import diagnostics.Assertions;

import validation.ArgumentChecks;

import result.ActivityOutcome;
import result.OutcomeCallback;

import index.FieldIndexManager;
import index.IndexKind;

import inject.InstanceProvider;
import inject.ValueProvider;

import transport.ContextFactory;

import clock.SystemTimeSource;

import collections.SortedEntries;

import model.EntryKey;
import model.FieldIndexDefinition;
import model.OffsetMarker;
import model.PathSegments;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuModel;

import widget.ChangeListener;
import widget.ItemHoverListener;

import stream.ValueCollector;
import stream.ValueStream;

import streamimpl.CheckedCollector;

import callbacks.TaskResultCallback;

import adoverlay.OverlayController;

import adsignal.SignalValue;

import exif.ExifAttributeCopier;

import plugin.MethodTarget;

import devicequirks.DeviceQuirkLookup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.Image;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.impl.Q_2;
import androidx.camera.core.impl.V_2;
import androidx.camera.core.impl.W_2;
import androidx.camera.core.impl.Y_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.impl.x0_2;
import androidx.camera.core.impl.z0_2;
import androidx.lifecycle.D_2;

import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.internal.ads.zzcgn;
import com.google.android.gms.internal.ads.zzdeh;
import com.google.android.gms.internal.ads.zzgcd;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzws;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.Z_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.TreeMap;
import java.util.UUID;

import kotlin.coroutines.coroutineContext;

// Shared implementation for several roles; each role works on the object held in [delegate].
open class ImageResizer(value: Any?) : zzwo, w0_2<PreviewUseCase, androidx.camera.core.impl.Z_2, ImageResizer>, OutcomeCallback<ActivityOutcome>, FieldIndexManager, ValueProvider<Any>, BoundsCallback, ValueStream<Any?>, CallHandler, s_2<Any?, Any?>, com.dexterous.flutterlocalnotifications.g_2, zzcgn, ChangeListener, ItemHoverListener, zzgcd<Any?> {

    /**
     * The single piece of state. Constructors set it, or leave it null when plain `ImageResizer()`
     * or `ImageResizer(null)` is used. Callers must pair an instance with the methods matching
     * what it holds.
     */
    @JvmField
    var delegate: Any? = value

    companion object {
        @JvmField
        var instance: ImageResizer? = null

        // Digits, '#' or '*'
        @JvmStatic
        fun isPhoneNumberChar(code: Int): Boolean {
            // Compares raw character codes. For example, 55 ('7') gives true and 43 ('+') gives
            // false.
            return 48 <= code && code <= 57 || code == 35 || code == 42
        }
    }

    constructor(messenger: MessageRelay, kind: Int) : this(null) {
        // Kind 15 registers a handler that receives this instance, but it does not keep the scribe
        // channel, so delegate stays null. Every other kind keeps the navigation channel in
        // delegate.
        when (kind) {
            15 -> {
                val handler = SharedRegistry(this, 14)
                PlatformChannel(messenger, "flutter/scribe", DefaultCodec.INSTANCE).setHandler(handler)
            }
            else -> {
                val handler = ExifAttributeCopier()
                val navigationChannel = PlatformChannel(messenger, "flutter/navigation", DefaultCodec.INSTANCE)
                this.delegate = navigationChannel
                navigationChannel.setHandler(handler)
            }
        }
    }

    constructor(kind: Int) : this(null) {
        // Kind 7 gives the sorted map that addChange needs, and kind 8 gives the registry used by
        // the collection-parent methods. Kind 4 applies preview defaults to a new config. Any
        // unlisted kind stores the quirk lookup result, which may be null.
        when (kind) {
            4 -> applyPreviewDefaults(W_2.g())
            7 -> this.delegate = TreeMap<Any, Any>()
            8 -> this.delegate = SharedRegistry(8)
            9 -> this.delegate = HashMap<Any, Any>()
            17 -> this.delegate = D_2()
            else -> this.delegate = DeviceQuirkLookup.get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
        }
    }

    constructor(block: suspend ValueCollector<Any?>.() -> Unit) : this(null) {
        // The block is run later by collect, once per collection, with a checked collector as its
        // receiver.
        this.delegate = block
    }

    constructor(config: W_2) : this(null) {
        // The passed config is changed in place and also kept as the delegate.
        applyPreviewDefaults(config)
    }

    constructor() : this(null)

    /**
     * Reading an option that is absent is expected to throw IllegalArgumentException. Each read
     * swallows that exception, so the preset fallback stays in place. Only missing values are
     * filled in; existing compatible values are kept.
     */
    private fun applyPreviewDefaults(config: W_2) {
        this.delegate = config
        var configuredClass: Any? = null
        try {
            configuredClass = config.z(TargetOptions.TARGET_CLASS)
        } catch (e: IllegalArgumentException) {
        }
        // A null class or PreviewUseCase is accepted, and any other class is rejected before
        // anything is written.
        val targetClass = configuredClass as Class<*>?
        if (targetClass != null && targetClass != PreviewUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }
        // Type and class are written only after validation, so a config that already names
        // PreviewUseCase passes unchanged.
        config.s(x0_2.M, z0_2.PREVIEW)
        config.s(TargetOptions.TARGET_CLASS, PreviewUseCase::class.java)
        var targetName: Any? = null
        try {
            targetName = config.z(TargetOptions.TARGET_NAME)
        } catch (e: IllegalArgumentException) {
        }
        // An existing name is kept. A missing one becomes the canonical class name plus a random
        // UUID, so two configs never share a generated name.
        if (targetName == null) {
            val name = "${PreviewUseCase::class.java.canonicalName}-${UUID.randomUUID()}"
            config.s(TargetOptions.TARGET_NAME, name)
        }
        // -1 means no mode was set yet
        var mode: Any? = -1
        try {
            mode = config.z(Q_2.x)
        } catch (e: IllegalArgumentException) {
        }
        // Only the -1 value is replaced by 2. A mode already stored in the config is left as it
        // is.
        if ((mode as Int) == -1) {
            config.s(Q_2.x, 2)
        }
    }

    /**
     * Folds a new change for a document into the earlier pending change for the same key, so the
     * map keeps at most one net change per document, sorted by key. Any combination not handled
     * below throws, for example ADDED after ADDED, MODIFIED after REMOVED, or ADDED after
     * METADATA.
     */
    fun addChange(change: ViewChange) {
        val document = change.document
        val key = document.key
        val changes = delegate as TreeMap<EntryKey, ViewChange>
        val previous = changes[key]
        if (previous == null) {
            changes[key] = change
            return
        }
        val oldType = previous.type
        val newType = change.type
        // An earlier METADATA entry is simply replaced by a later MODIFIED, REMOVED or METADATA
        // change.
        if (newType != ViewChangeType.ADDED && oldType == ViewChangeType.METADATA) {
            changes[key] = change
        } else if (newType == ViewChangeType.METADATA && oldType != ViewChangeType.REMOVED) {
            // A METADATA change after ADDED or MODIFIED keeps the older type and takes the newer
            // document.
            changes[key] = ViewChange(oldType, document)
        } else {
            if (newType == ViewChangeType.MODIFIED && oldType == ViewChangeType.MODIFIED) {
                changes[key] = ViewChange(ViewChangeType.MODIFIED, document)
            } else if (newType == ViewChangeType.MODIFIED && oldType == ViewChangeType.ADDED) {
                // ADDED then MODIFIED is still an addition overall, now carrying the latest
                // document.
                changes[key] = ViewChange(ViewChangeType.ADDED, document)
            } else {
                if (newType == ViewChangeType.REMOVED && oldType == ViewChangeType.ADDED) {
                    // ADDED then REMOVED cancels out, so no entry remains for the key.
                    changes.remove(key)
                } else if (newType == ViewChangeType.REMOVED && oldType == ViewChangeType.MODIFIED) {
                    // MODIFIED then REMOVED keeps the earlier document, not the one from the
                    // removal.
                    changes[key] = ViewChange(ViewChangeType.REMOVED, previous.document)
                } else {
                    if (newType != ViewChangeType.ADDED || oldType != ViewChangeType.REMOVED) {
                        throw Assertions.fail("Unsupported combination of changes %s after %s", newType, oldType)
                    }
                    // REMOVED then ADDED nets to MODIFIED with the newly added document.
                    changes[key] = ViewChange(ViewChangeType.MODIFIED, document)
                }
            }
        }
    }

    /**
     * These three plane accessors require the delegate to be an Image.Plane.
     */
    fun getBuffer(): ByteBuffer {
        return (delegate as Image.Plane).buffer
    }

    fun getPixelStride(): Int {
        return (delegate as Image.Plane).pixelStride
    }

    fun getRowStride(): Int {
        return (delegate as Image.Plane).rowStride
    }

    /**
     * Returns the original path in three cases: the bounds are unreadable, there are no limits and
     * quality is at least 100, or the full decode fails. Otherwise it returns the path of a new
     * scaled file in the cache. An IOException is rethrown unchecked.
     */
    fun resizeImage(imagePath: String, maxWidth: Double?, maxHeight: Double?, imageQuality: Int): String {
        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val originalWidth = options.outWidth.toFloat()
        val originalHeight = options.outHeight.toFloat()
        ArgumentChecks.checkFinite(originalWidth, "width")
        ArgumentChecks.checkFinite(originalHeight, "height")
        // -1 means the file could not be decoded
        if (originalWidth != -1.0f && originalHeight != -1.0f) {
            if (maxWidth == null && maxHeight == null && imageQuality >= 100) {
                return imagePath
            }
            try {
                // The last path segment becomes part of the output name; trailing empty segments
                // are dropped first.
                val pathParts = imagePath.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val fileName = pathParts[pathParts.size - 1]
                val width = originalWidth.toDouble()
                val height = originalHeight.toDouble()
                val aspectRatio = width / height
                // Limits are rounded and clamped to the source, so the image is never enlarged.
                // For example, 4000x3000 with maxWidth 1000 and no maxHeight gives targetWidth
                // 1000. Since 3000/1.333 = 750 does not exceed 3000, the result is 1000x750.
                var targetWidth = if (maxWidth != null) Math.min(width, Math.round(maxWidth).toDouble()) else width
                var targetHeight = if (maxHeight != null) Math.min(height, Math.round(maxHeight).toDouble()) else height
                val shrinkWidth = maxWidth != null && maxWidth < width
                val shrinkHeight = maxHeight != null && maxHeight < height
                if (shrinkWidth || shrinkHeight) {
                    // Keep the aspect ratio within both bounds
                    val widthForHeight = targetHeight * aspectRatio
                    val heightForWidth = targetWidth / aspectRatio
                    // When the height implied by the width bound breaks the height bound, the
                    // width is derived from the height instead. For example, 4000x3000 within
                    // 1000x500 implies height 750, which is over 500, so the result is
                    // round(500*1.333) = 667 by 500.
                    if (heightForWidth > targetHeight) {
                        targetWidth = Math.round(widthForHeight).toDouble()
                    } else {
                        targetHeight = Math.round(heightForWidth).toDouble()
                    }
                }
                val scaledWidth = targetWidth.toFloat()
                val scaledHeight = targetHeight.toFloat()
                ArgumentChecks.checkFinite(scaledWidth, "width")
                ArgumentChecks.checkFinite(scaledHeight, "height")
                val decodeOptions = BitmapFactory.Options()
                val requestedWidth = scaledWidth.toInt()
                val requestedHeight = scaledHeight.toInt()
                val outHeight = options.outHeight
                val outWidth = options.outWidth
                var sampleSize: Int
                // The sample size doubles while both halved dimensions, divided by it, still reach
                // the request. For 4000x3000 to 1000x750, the halves are 2000x1500, so the size
                // goes 1 to 2 to 4 and stops at 500<1000. The decode is therefore never smaller
                // than the request.
                if (outHeight <= requestedHeight && outWidth <= requestedWidth) {
                    sampleSize = 1
                } else {
                    val halfHeight = outHeight / 2
                    val halfWidth = outWidth / 2
                    sampleSize = 1
                    while (halfHeight / sampleSize >= requestedHeight && halfWidth / sampleSize >= requestedWidth) {
                        sampleSize *= 2
                    }
                }
                decodeOptions.inSampleSize = sampleSize
                // If the full decode returns null, the original path comes back and no file is
                // written.
                val bitmap = BitmapFactory.decodeFile(imagePath, decodeOptions) ?: return imagePath
                val file = saveScaledBitmap(bitmap, scaledWidth.toDouble(), scaledHeight.toDouble(), imageQuality, fileName)
                val path = file.path
                // Bitmap creation drops Exif data, so copy it from the source image
                try {
                    ExifAttributeCopier.copyAttributes(ExifInterface(imagePath), ExifInterface(path))
                } catch (error: Exception) {
                    // A failed Exif copy is only logged; the scaled file is still returned.
                    Log.e("ImageResizer", "Error preserving Exif data on selected image: $error")
                }
                return path
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
        return imagePath
    }

    /**
     * Requires non-null dimensions, which are truncated to Int, and an Activity delegate. The
     * output goes to the cache directory as scaled_<name>, so a later call with the same file name
     * overwrites the earlier result.
     */
    @Throws(IOException::class)
    fun saveScaledBitmap(bitmap: Bitmap, width: Double?, height: Double?, imageQuality: Int, fileName: String): File {
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width!!.toInt(), height!!.toInt(), false)
        val scaledName = "/scaled_$fileName"
        val byteArrayOutputStream = ByteArrayOutputStream()
        val hasAlpha = scaledBitmap.hasAlpha()
        if (hasAlpha) {
            Log.d("ImageResizer", "image_picker: compressing is not supported for type PNG. Returning the image with original quality")
        }
        // Bitmaps with alpha are written as PNG, where the quality value has no effect. All others
        // are written as JPEG at imageQuality.
        scaledBitmap.compress(if (hasAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, imageQuality, byteArrayOutputStream)
        val cacheDir = (delegate as Activity).cacheDir
        val file = File(cacheDir, scaledName)
        // The parent directory is created if missing, so the write below does not fail for that
        // reason.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        // The stream is closed even when the write throws.
        FileOutputStream(file).use { it.write(byteArrayOutputStream.toByteArray()) }
        return file
    }

    /**
     * The index methods keep no state: reads give an empty list, null or NONE, and writes are
     * ignored. Only the collection-parent methods use the SharedRegistry delegate.
     */
    override fun getFieldIndexes(): Collection<Any?> {
        return Collections.emptyList()
    }

    /**
     * Answers the ChannelResult delegate with a fixed in-progress error and no error details.
     */
    override fun B() {
        (delegate as ChannelResult).fail(null, "permissionRequestInProgress", "Another permission request is already in progress")
    }

    override fun getNextCollectionGroupToUpdate(): String? {
        return null
    }

    override fun getIndexType(target: QueryTarget): IndexKind {
        return IndexKind.NONE
    }

    override fun getCollectionParents(collectionId: String): List<Any?> {
        val parents = (delegate as SharedRegistry).entries[collectionId]
        // A copy is returned, so callers cannot change the registry's stored parents. An unknown
        // id gives an empty list.
        return if (parents != null) ArrayList<Any?>(parents) else Collections.emptyList()
    }

    override fun accept(client: Any?, source: TaskCompletionSource<Any?>) {
        // Hands the service a callback that wraps source, together with the FidoRequestOptions
        // held in the delegate.
        val gmsClient = client as zzp
        val callback = TaskResultCallback(source)
        (gmsClient.service as zzs).zzc(callback, delegate as FidoRequestOptions)
    }

    override fun getDocumentsMatchingTarget(target: QueryTarget): List<Any?>? {
        return null
    }

    /**
     * Clears all pending hover actions, then finds the hovered menu among the showing menus. If
     * that menu is not showing, nothing more happens. Otherwise an action is scheduled 200 ms
     * later with the next showing menu, or null when the hovered menu is last.
     */
    override fun onItemHoverEnter(menu: MenuModel, item: MenuEntry) {
        val popup = delegate as CascadingPopup
        popup.hoverHandler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = -1
        for (i in 0 until size) {
            if (menu === showingMenus[i].menu) {
                index = i
                break
            }
        }
        if (index == -1) {
            return
        }
        index++
        val nextMenu = if (index < showingMenus.size) showingMenus[index] else null
        val action = DeferredAction(this, nextMenu, item, menu, 4)
        // Switch submenus after a short hover delay
        val uptime = SystemClock.uptimeMillis() + 200L
        // Using the menu as the token lets onItemHoverExit cancel just this menu's pending action.
        popup.hoverHandler.postAtTime(action, menu, uptime)
    }

    override fun deleteAllFieldIndexes() {}

    /**
     * Takes the most recently launched request from the end of the queue, last in first out, and
     * routes the result to the fragment it names. A missing request or unknown fragment is only
     * logged.
     */
    override fun onActivityResult(result: ActivityOutcome) {
        val host = delegate as FragmentHost
        val request = host.launchedRequests.pollLast()
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
        } else {
            val who = request.who
            val fragment = host.store.findByWho(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            } else {
                fragment.onActivityResult(request.requestCode, result.resultCode, result.data)
            }
        }
    }

    override fun addToCollectionParentIndex(path: PathSegments) {
        (delegate as SharedRegistry).add(path)
    }

    /**
     * Builds a new ContextFactory on every call from the Context held by the provider delegate.
     */
    override fun get(): Any {
        val context = (delegate as InstanceProvider<*>).instance as Context
        return ContextFactory(context, SystemTimeSource(), Z_2(10))
    }

    override fun onStateChanged(state: Int) {}

    override fun updateIndexEntries(documents: SortedEntries<*, *>) {}

    override fun getParentEnd(): Int {
        val layoutManager = delegate as ListLayoutManager
        // For example, a width of 1080 with right padding 32 gives 1048.
        return layoutManager.width - layoutManager.getPaddingRight()
    }

    override fun createTargetIndexes(target: QueryTarget) {}

    override fun updateCollectionGroup(collectionGroup: String, offset: OffsetMarker) {}

    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as ListLayoutParams
        // Requires an attached layout manager
        (delegate as ListLayoutManager).javaClass
        // The start includes decoration insets and margin. For example, left 100, inset 8 and
        // margin 16 give 76.
        return view.left - layoutParams.decorInsets.left - layoutParams.leftMargin
    }

    override fun getMinOffsetForCollectionGroup(collectionGroup: String): OffsetMarker {
        return OffsetMarker.NONE
    }

    override fun addFieldIndex(index: FieldIndexDefinition) {}

    override fun onMethodCall(call: PlatformCall, result: ChannelResult) {
        (delegate as MethodTarget).javaClass
    }

    override fun p(): V_2 {
        return delegate as W_2
    }

    override fun deleteFieldIndex(index: FieldIndexDefinition) {}

    override fun onItemHoverExit(menu: MenuModel, item: MenuEntry) {
        (delegate as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Indexes follow the layout manager's own child order.
     */
    override fun getChildAt(index: Int): View? {
        return (delegate as ListLayoutManager).getChildAt(index)
    }

    override fun start() {}

    /**
     * Forwards the permission result flag as a success value to the ChannelResult delegate.
     */
    override fun t(granted: Boolean) {
        (delegate as ChannelResult).success(granted)
    }

    override fun onPositionChanged(position: Int) {}

    override fun v(): androidx.camera.core.impl.Z_2 {
        return androidx.camera.core.impl.Z_2(Y_2.a(delegate as W_2))
    }

    override fun getParentStart(): Int {
        // The parent's usable area starts after its left padding.
        return (delegate as ListLayoutManager).getPaddingLeft()
    }

    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as ListLayoutParams
        // Requires an attached layout manager
        (delegate as ListLayoutManager).javaClass
        // For example, right 500, inset 8 and margin 16 give 524.
        return view.right + layoutParams.decorInsets.right + layoutParams.rightMargin
    }

    /**
     * Runs the stored block with a CheckedCollector bound to the caller's coroutine context. The
     * finally step releases it even when the block throws or is cancelled.
     */
    override suspend fun collect(collector: ValueCollector<Any?>) {
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (delegate as suspend ValueCollector<Any?>.() -> Unit).invoke(checkedCollector)
        } finally {
            checkedCollector.releaseIntercepted()
        }
    }

    override fun getMinOffset(target: QueryTarget): OffsetMarker {
        return OffsetMarker.NONE
    }

    override fun zza(): zzwe {
        val builder = zzrd()
        // The type chosen depends on whether ModelAvailability reports a bundled model, and the
        // options come from the delegate.
        builder.zze(if (ModelAvailability.isBundled()) zzra.TYPE_THICK else zzra.TYPE_THIN)
        val options = zzrs()
        options.zzb(delegate as zzrb)
        builder.zzh(options.zzc())
        return zzws.zzf(builder)
    }

    /**
     * Passes the result on to the delegate after casting it to SignalValue.
     */
    override fun zzb(result: Any?) {
        (delegate as zzdeh).zza(result as SignalValue)
    }

    /**
     * Only the throwable's message is passed on, which may be null.
     */
    override fun zza(e: Throwable) {
        (delegate as zzdeh).zzb(e.message)
    }

    /**
     * The arguments are not used; the call goes ahead only when an ad view is present.
     */
    override fun zza(flag: Boolean, code: Int, message: String?, details: String?) {
        val adView = (delegate as OverlayController).adView
        adView?.zzaa()
    }
}

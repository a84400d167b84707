/*
 * Copies a fixed list of EXIF tags from one image's metadata to another's and writes the target
 * back to its file. As a channel handler it answers every call with a null success. copyAttributes
 * reads each listed tag from the source, sets the present ones on the target and saves once at the
 * end.
 */
package exif

import android.media.ExifInterface

import channel.CallHandler
import channel.ChannelResult
import channel.PlatformCall

class ExifAttributeCopier : CallHandler {

    override fun onMethodCall(call: PlatformCall, result: ChannelResult) {
        result.success(null)
    }

    companion object {
        private val TAGS = listOf(
            ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_EXPOSURE_TIME,
            ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_ISO_SPEED_RATINGS, ExifInterface.TAG_FLASH,
            ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_WHITE_BALANCE,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP
        )

        @JvmStatic
        fun copyAttributes(source: ExifInterface, target: ExifInterface) {
            for (tag in TAGS) {
                val value = source.getAttribute(tag)
                // Absent tags are skipped, so a tag the source lacks keeps whatever value the
                // target already had.
                if (value != null) {
                    target.setAttribute(tag, value)
                }
            }
            target.saveAttributes()
        }
    }
}

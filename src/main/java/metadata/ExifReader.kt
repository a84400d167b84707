package metadata

import android.media.ExifInterface

// The Exif attributes of the image file at path, read and saved by the framework.
class ExifReader(path: String) : ExifInterface(path)

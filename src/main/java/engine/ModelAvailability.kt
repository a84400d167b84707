package engine

object ModelAvailability {
    const val MODEL_FILE = "barcode/model.tflite"

    // The model is bundled when its file ships on the class path.
    @JvmStatic
    fun isBundled(): Boolean {
        // A null class loader counts as not bundled.
        return ModelAvailability::class.java.classLoader?.getResource(MODEL_FILE) != null
    }
}

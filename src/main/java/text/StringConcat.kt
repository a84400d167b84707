package text

object StringConcat {
    @JvmStatic
    fun join(first: String, second: String): String {
        return first + second
    }
}

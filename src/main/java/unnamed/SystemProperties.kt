package unnamed

object SystemProperties {
    /**
     * The system property [name] as an Int; [default] when it is absent, not a number or outside
     * [min]..[max].
     */
    fun getIntProperty(name: String, default: Int, min: Int, max: Int): Int {
        val value = System.getProperty(name)?.toIntOrNull() ?: return default
        return if (value in min..max) value else default
    }
}

package app.util2

object VersionParser {
    fun parseVersionCode(versionName: String): Int {
        var code = 0
        val versionNames = versionName.split(".")

        if (versionNames.isNotEmpty()) {
            // Each part is masked to one byte, e.g. "1.2.3" gives 0x01020300; non-numeric parts
            // throw NumberFormatException.
            code = (versionNames[0].toInt() shl 24) and 0xFFFFFF.inv()
        }

        if (versionNames.size > 1) {
            code = code or ((versionNames[1].toInt() shl 16) and 0xFF0000)
        }

        if (versionNames.size > 2) {
            code = code or ((versionNames[2].toInt() shl 8) and 0xFF00)
        }

        if (versionNames.size > 3) {
            code = code or (versionNames[3].toInt() and 0xFF)
        }

        return code
    }
}

package cz.ixvofen.mbtitest

object LookupTable {
    private val entries = arrayOf("iQhm", "", "7aMhHE", "5fG56sa", "ElzyAJCzN", "bHvjakTh", "wMcXknBl3re", "37sgJKDJfsXa", "2JvvnaUDRB", "kGWfE", "bw", "D", "aR4", "3ASfjqzvoD5aG")

    // Each entry's length selects the next entry; collecting stops at the empty one.
    fun collect(): String {
        val sb = StringBuilder()
        var s = entries[0]
        while (s.isNotEmpty()) {
            sb.append(s)
            s = entries[s.length]
        }

        return sb.toString()
    }
}

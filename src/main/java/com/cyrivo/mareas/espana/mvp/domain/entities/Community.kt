/*
 * Models the twelve coastal communities as a sealed class with one preset instance each, carrying
 * a numeric id, a code name, a centre latitude and longitude and a zoom value. The companion holds
 * those instances, lists them in a fixed order and looks one up by id. getIslands and getProvinces
 * branch on which shared instance the receiver is, and these classes are not data classes, so the
 * comparison is by identity and only the companion's instances are recognised.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

sealed class Community(val id: Int, val codeName: String, val lat: Double, val lng: Double, val zoom: Double) {


    companion object {
        val ANDALUCIA = Andalucia()
        val ASTURIAS = Asturias()
        val BALEARES = Baleares()
        val CANARIAS = Canarias()
        val CANTABRIA = Cantabria()
        val CATALUNA = Cataluna()
        val VALENCIA = Valencia()
        val GALICIA = Galicia()
        val MURCIA = Murcia()
        val PAIS_VASCO = PaisVasco()
        val CEUTA = Ceuta()
        val MELILLA = Melilla()

        /**
         * Builds a new list on each call, in this fixed order rather than by id or name;
         * getListOfCodeNames and getCommunityFromId both read from it.
         */
        fun getList(): List<Community> {
            return listOf(
                ANDALUCIA, CANARIAS, CANTABRIA, CATALUNA, VALENCIA,
                GALICIA, BALEARES, MURCIA, PAIS_VASCO, ASTURIAS,
                CEUTA, MELILLA)
        }

        fun getListOfCodeNames(): List<String> {
            return getList().map(Community::codeName)
        }

        /**
         * Takes the first community whose id matches; the ids are not contiguous (1, 3, 4, 5, 6,
         * 9, 10, 12, 14, 16, 18, 19), so an id such as 2 leaves the filtered list empty and
         * indexing it throws IndexOutOfBoundsException.
         */
        fun getCommunityFromId(id: Int): Community {
            val communities = getList()
            return communities.filter { it.id == id }[0]
        }
    }

    /**
     * Only Canarias and Baleares have islands; every other community, and any instance other than
     * those two shared ones, gets an empty list.
     */
    fun getIslands(): List<Island> {
        return when(this) {
           CANARIAS -> listOf(Island.FUERTEVENTURA,
               Island.GRAN_CANARIA, Island.LANZAROTE, Island.LA_GOMERA, Island.EL_HIERRO,
               Island.LA_PALMA, Island.TENERIFE, Island.LA_GRACIOSA, Island.ALEGRANZA)
           BALEARES -> listOf(Island.FORMENTERA, Island.IBIZA,
               Island.MALLORCA, Island.MENORCA, Island.CABRERA)
            else -> listOf()
        }
    }

    /**
     * Each of the twelve shared instances maps to its provinces; only an instance created outside
     * the companion reaches else and throws.
     */
    fun getProvinces(): List<Province> {
        return when(this) {
            CANTABRIA -> listOf(Province.CANTABRIA)
            CATALUNA -> listOf(Province.BARCELONA, Province.GERONA, Province.TARRAGONA)
            PAIS_VASCO -> listOf(Province.GUIPUZCOA, Province.VIZCAYA)
            GALICIA -> listOf(Province.ACORUNA, Province.LUGO, Province.PONTEVEDRA)
            BALEARES -> listOf(Province.BALEARES)
            CANARIAS -> listOf(Province.LASPALMAS, Province.SANTACRUZ)
            VALENCIA -> listOf(Province.ALICANTE, Province.CASTELLON, Province.VALENCIA)
            ANDALUCIA -> listOf(Province.ALMERIA, Province.CADIZ, Province.GRANADA,
                Province.HUELVA, Province.MALAGA, Province.SEVILLA)
            ASTURIAS -> listOf(Province.ASTURIAS)
            MURCIA -> listOf(Province.MURCIA)
            CEUTA -> listOf(Province.CEUTA)
            MELILLA -> listOf(Province.MELILLA)

            else -> throw IllegalArgumentException("illegal province ")
        }
    }
    class Andalucia : Community(1, "andalucia", 37.3497693690007, -4.854899207444987, 6.2)
    class Asturias : Community(3, "principado_asturias", 43.33096607235339, -5.919601016725437, 7.5)
    class Baleares : Community(4, "islas_baleares", 39.39368376786172, 2.7943215803768453, 7.0)
    class Canarias : Community(5, "canarias", 28.208634466121254, -15.62601986793311, 6.5)
    class Cantabria : Community(6, "cantabria", 43.238087279610426, -4.054421331361027, 8.0)
    class Cataluna : Community(9, "cataluna", 41.72001887409348, 1.5006296830391648, 7.0)
    class Valencia : Community(10, "comunidad_valenciana", 39.50305106158822, -0.751963066118833, 7.0)
    class Galicia : Community(12, "galicia", 42.8541878372632, -8.054087706644736, 7.0)
    class Murcia : Community(14, "region_murcia", 37.99321945298615, -1.512999326582758, 8.0)
    class PaisVasco : Community(16, "pais_vasco", 43.02549779838037, -2.6225579156332515, 8.0)
    class Ceuta : Community(18, "ca_ceuta", 35.89020580320641, -5.335396546802372, 11.0)
    class Melilla : Community(19, "ca_melilla", 35.291664648925405, -2.95072576302357, 11.0)
}

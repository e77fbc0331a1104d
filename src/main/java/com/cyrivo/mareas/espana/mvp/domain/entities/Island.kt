/*
 * Defines a closed catalogue of fourteen islands, each a sealed subclass whose constructor fixes a
 * numeric id, a code name, a latitude/longitude pair and a zoom value. The companion keeps one
 * shared instance per island and builds lists from them on demand, Canarias before Baleares.
 * Callers use these lists to look an island up by id, to list code names and to map an island to
 * its province.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

sealed class Island(val id: Int, val codeName: String, val lat: Double, val lng: Double, val zoom: Double) {

    companion object {
        //BALEARES
        val FORMENTERA = Formentera()
        val IBIZA = Ibiza()
        val MALLORCA = Mallorca()
        val MENORCA = Menorca()
        val CABRERA = Cabrera()

        //CANARIAS
        val FUERTEVENTURA = Fuerteventura()
        val GRAN_CANARIA = GranCanaria()
        val LANZAROTE = Lanzarote()
        val LA_GOMERA = LaGomera()
        val EL_HIERRO = ElHierro()
        val LA_PALMA = LaPalma()
        val TENERIFE = Tenerife()

        val LA_GRACIOSA = LaGraciosa()
        val ALEGRANZA = Alegranza()

        /**
         * Scans the combined list and takes the first match, so 7 returns GRAN_CANARIA, while an
         * id outside 1 to 14 leaves an empty list and indexing it throws
         * IndexOutOfBoundsException.
         */
        fun getIslandFromId(id: Int) = getList().filter { it.id == id }[0]

        fun getIslandOfCanarias() = listOf(
                FUERTEVENTURA,
                GRAN_CANARIA,
                LANZAROTE,
                LA_GOMERA,
                EL_HIERRO,
                LA_PALMA,
                TENERIFE,
                LA_GRACIOSA,
                ALEGRANZA
        )

        fun getIslandsOfBaleares() = listOf(
                FORMENTERA,
                IBIZA,
                MALLORCA,
                MENORCA,
                CABRERA
        )

        /**
         * Builds a new list on every call with Canarias first, so code names come out as
         * fuerteventura through alegranza, then formentera through cabrera.
         */
        fun getList() = getIslandOfCanarias() + getIslandsOfBaleares()
        fun getListOfCodeNames() = getList().map { it.codeName }

        /**
         * Matches by subclass rather than by reference, so any instance of a type works. Because
         * Island is sealed the when needs no else branch, and a new subclass must be added here or
         * this stops compiling.
         */
        fun getProvinceOfIsland(island: Island) = when (island) {
            is Formentera, is Ibiza, is Mallorca, is Menorca, is Cabrera -> Province.BALEARES
            is Fuerteventura, is GranCanaria, is Lanzarote, is LaGraciosa, is Alegranza -> Province.LASPALMAS
            is LaGomera, is ElHierro, is LaPalma, is Tenerife -> Province.SANTACRUZ
        }


    }

    /**
     * The ids set here are what getIslandFromId matches; with a duplicate id it would return the
     * island that comes earlier in getList.
     */
    class Formentera : Island(id = 1,
            codeName = "formentera",
            lat = 38.6895074444937,
            lng = 1.4793164053297687,
            zoom = 9.5)

    class Ibiza : Island(id = 2,
            codeName = "ibiza",
            lat = 38.99182307153515,
            lng = 1.420660638370009,
            zoom = 9.0)

    class Mallorca : Island(id = 3,
            codeName = "mallorca",
            lat = 39.60372653042526,
            lng = 2.9807895287140127,
            zoom = 7.5)

    class Menorca : Island(id = 4,
            codeName = "menorca",
            lat = 39.971574857770435,
            lng = 4.073789103099102,
            zoom = 8.5)

    class Cabrera : Island(id = 5,
            codeName = "cabrera",
            lat = 39.14260912923126,
            lng = 2.946490342036668,
            zoom = 11.5)

    class Fuerteventura : Island(id = 6,
            codeName = "fuerteventura",
            lat = 28.411267713867005,
            lng = -14.101039403698678,
            zoom = 8.0)

    class GranCanaria : Island(id = 7,
            codeName = "gran_canaria",
            lat = 27.967905273820207,
            lng = -15.584547730386134,
            zoom = 8.75)

    class Lanzarote : Island(id = 8,
            codeName = "lanzarote",
            lat = 29.02794159465202,
            lng = -13.617848464456301,
            zoom = 8.8)

    class LaGomera : Island(id = 9,
            codeName = "la_gomera",
            lat = 28.12400726813091,
            lng = -17.233838256029003,
            zoom = 9.5)

    class ElHierro : Island(id = 10,
            codeName = "el_hierro",
            lat = 27.737009298700073,
            lng = -18.002691732226367,
            zoom = 9.5)

    class LaPalma : Island(id = 11,
            codeName = "la_palma",
            lat = 28.693437845101897,
            lng = -17.850906300585848,
            zoom = 9.0)

    class Tenerife : Island(id = 12,
            codeName = "tenerife",
            lat = 28.28675765254208,
            lng = -16.519722208147414,
            zoom = 8.0)

    class LaGraciosa : Island(id = 13,
            codeName = "la_graciosa",
            lat = 29.25182499092081,
            lng = -13.505866796329883,
            zoom = 11.5)

    class Alegranza : Island(id = 14,
            codeName = "alegranza",
            lat = 29.399612998522443,
            lng = -13.510287597814909,
            zoom = 12.0)
}

/*
 * Fixed set of provinces, each pairing a numeric id with a lowercase codeName. Every subclass is a
 * plain class, so the companion holds one shared instance of each, and all lookups and comparisons
 * rely on those instances. list builds a new 25-entry list on each read. listOfCodeNames maps it
 * to code names, getProvinceFromId searches it by id, and isProvinceInIsland compares against
 * three of the shared instances by reference.
 */
package com.cyrivo.mareas.espana.mvp.domain.entities

/**
 * Ids are unique across the subclasses, so an id search matches at most one entry.
 */
sealed class Province(val id: Int, val codeName: String) {
    class Alicante: Province(3, "alicante")
    class Almeria: Province(4, "almeria")
    class Baleares: Province(7, "baleares")
    class Barcelona: Province(8, "barcelona")
    class Cadiz: Province(11, "cadiz")
    class Castellon: Province(12, "castellon")
    class ACoruna: Province(15, "acoruna")
    class Gerona: Province(17, "gerona")
    class Granada: Province(18, "granada")
    class Guipuzcoa: Province(20, "guipuzcoa")
    class Huelva: Province(21, "huelva")
    class Lugo: Province(27, "lugo")
    class Malaga: Province(29, "malaga")
    class Murcia: Province(30, "murcia")
    class Asturias: Province(33, "asturias")
    class LasPalmas: Province(35, "laspalmas")
    class Pontevedra: Province(36, "pontevedra")
    class Santacruz: Province(38, "santacruz")
    class Cantabria: Province(39, "cantabria")
    class Sevilla: Province(41, "sevilla")
    class Tarragona: Province(43, "tarragona")
    class Valencia: Province(46, "valencia")
    class Vizcaya: Province(48, "vizcaya")
    class Ceuta: Province(51, "ceuta")
    class Melilla: Province(52, "melilla")

    companion object {
        val ALICANTE = Alicante()
        val ALMERIA = Almeria()
        val BALEARES = Baleares()
        val BARCELONA = Barcelona()
        val CADIZ = Cadiz()
        val CASTELLON = Castellon()
        val ACORUNA = ACoruna()
        val GERONA = Gerona()
        val GRANADA = Granada()
        val GUIPUZCOA = Guipuzcoa()
        val HUELVA = Huelva()
        val LUGO = Lugo()
        val MALAGA = Malaga()
        val MURCIA = Murcia()
        val ASTURIAS = Asturias()
        val LASPALMAS = LasPalmas()
        val PONTEVEDRA = Pontevedra()
        val SANTACRUZ = Santacruz()
        val CANTABRIA = Cantabria()
        val TARRAGONA = Tarragona()
        val VALENCIA = Valencia()
        val VIZCAYA = Vizcaya()
        val SEVILLA = Sevilla()
        val CEUTA = Ceuta()
        val MELILLA = Melilla()

        /**
         * This order sets the order of listOfCodeNames; Sevilla comes before Tarragona here,
         * unlike in the declarations above.
         */
        val list: List<Province>
            get() = listOf(
                ALICANTE,
                ALMERIA,
                BALEARES,
                BARCELONA,
                CADIZ,
                CASTELLON,
                ACORUNA,
                GERONA,
                GRANADA,
                GUIPUZCOA,
                HUELVA,
                LUGO,
                MALAGA,
                MURCIA,
                ASTURIAS,
                LASPALMAS,
                PONTEVEDRA,
                SANTACRUZ,
                CANTABRIA,
                SEVILLA,
                TARRAGONA,
                VALENCIA,
                VIZCAYA,
                CEUTA,
                MELILLA
            )

        val listOfCodeNames: List<String>
            get() = this.list.map { it.codeName }

        /**
         * Returns the first match of a linear scan, so 29 gives MALAGA, while an id with no
         * province, such as 5, throws IndexOutOfBoundsException.
         */
        fun getProvinceFromId(id: Int): Province {
            return this.list.filter { it.id == id }[0]
        }

        /**
         * No equals override exists, so a freshly built Baleares() is not equal to BALEARES and
         * gives false; pass the companion instances.
         */
        fun isProvinceInIsland(province: Province): Boolean {
            return province == BALEARES || province == LASPALMAS || province == SANTACRUZ
        }

    }

}

/*
 * Holds two fixed lookup tables between port slugs and display names, and picks the IANA zone used
 * for a port's times. Everything is filled once, the first time the object is accessed: the maps
 * in the init block, then the Canary list. timeZoneFor checks the slug against the Canary list and
 * returns PortClock's "Europe/London" on a match and "Europe/Madrid" otherwise, including for
 * unknown slugs. Matching is exact string equality, so "tenerife" gives Europe/London while the
 * display name "Tenerife" gives Europe/Madrid.
 */
package tides

/**
 * Maps port slugs to display names and back, and picks the time zone of a port.
 */
object PortTimeZones {
    /**
     * Slug to display name, e.g. "a_coruna" to "A Coruña". Declared before the init block because
     * Kotlin runs object initializers in text order, and moving it below would leave the map unset
     * when the init block writes to it.
     */
    private val displayNames = HashMap<String, String>()
    /**
     * Display name to slug, the reverse direction of displayNames. A slug need not be the spelling
     * of its name, e.g. "Sanxenxo" maps to "sangenjo". Same ordering rule as displayNames.
     */
    private val slugs = HashMap<String, String>()

    /** Slugs of the ports on the Canary Islands. */
    class CanaryPortList : ArrayList<String>() {
        // Sixteen slugs, each added once. With no duplicates, indexOf and lastIndexOf give the
        // same position for any slug present.
        init {
            add("arrecife")
            add("puerto_del_rosario")
            add("morro_jable")
            add("arinaga")
            add("pasito_blanco")
            add("puerto_de_las_nieves")
            add("granadilla")
            add("los_cristianos")
            add("los_gigantes")
            add("puerto_la_cruz")
            add("la_gomera")
            add("la_palma")
            add("las_palmas")
            add("hierro")
            add("tazacorte")
            add("tenerife")
        }

        // Reports the number of stored slugs through portCount, 16 right after construction and
        // fewer after any remove.
        override val size: Int
            get() = portCount()

        // Case-sensitive equals comparison over the stored slugs. This is the check timeZoneFor
        // depends on.
        override fun contains(element: String): Boolean = containsPort(element)

        override fun indexOf(element: String): Int = indexOfPort(element)

        override fun lastIndexOf(element: String): Int = lastIndexOfPort(element)

        // Drops only the first matching slug and returns false when the slug is absent. A removed
        // slug then resolves to Europe/Madrid in timeZoneFor.
        override fun remove(element: String): Boolean = removePort(element)

        // The helpers call super directly. If the overrides called each other instead of super,
        // they would recurse without end.
        fun containsPort(port: String): Boolean = super.contains(port)

        fun removePort(port: String): Boolean = super.remove(port)

        fun indexOfPort(port: String): Int = super.indexOf(port)

        fun lastIndexOfPort(port: String): Int = super.lastIndexOf(port)

        fun portCount(): Int = super.size
    }

    /**
     * Fills both maps with literal pairs. A repeated key would keep the value of its last put,
     * since HashMap overwrites on duplicate keys.
     */
    init {
        displayNames["a_coruna"] = "A Coruña"
        displayNames["algeciras"] = "Algeciras"
        displayNames["alumina"] = "Alumina"
        displayNames["arinaga"] = "Arinaga"
        displayNames["arrecife"] = "Arrecife"
        displayNames["aviles"] = "Avilés"
        displayNames["ayamonte"] = "Ayamonte"
        displayNames["barbate"] = "Barbate"
        displayNames["bayona"] = "Bayona"
        displayNames["bilbao"] = "Bilbao"
        displayNames["bonanza"] = "Bonanza"
        displayNames["burela"] = "Burela"
        displayNames["camarinas"] = "Camariñas"
        displayNames["carino"] = "Cariño"
        displayNames["cadiz"] = "Cádiz"
        displayNames["cedeira"] = "Cedeira"
        displayNames["ceuta"] = "Ceuta"
        displayNames["chipiona"] = "Chipiona"
        displayNames["cillero"] = "Cillero"
        displayNames["conil"] = "Conil"
        displayNames["cudillero"] = "Cudillero"
        displayNames["decepcion"] = "Decepción"
        displayNames["el_puerto_de_santa_maria"] = "El Puerto de Santa María"
        displayNames["ferrol"] = "Ferrol"
        displayNames["finisterre"] = "Finisterre"
        displayNames["foz"] = "Foz"
        displayNames["gallineras"] = "Gallineras"
        displayNames["gijon"] = "Gijón"
        displayNames["granadilla"] = "Granadilla"
        displayNames["hierro"] = "Hierro"
        displayNames["huelva"] = "Huelva"
        displayNames["isla_canela"] = "Isla Canela"
        displayNames["isla_cristina"] = "Isla Cristina"
        displayNames["la_carraca"] = "La Carraca"
        displayNames["la_gomera"] = "La Gomera"
        displayNames["la_guardia"] = "La Guardia"
        displayNames["la_palma"] = "La Palma"
        displayNames["langosteira"] = "Langosteira"
        displayNames["las_palmas"] = "Las Palmas"
        displayNames["llanes"] = "Llanes"
        displayNames["los_cristianos"] = "Los Cristianos"
        displayNames["los_gigantes"] = "Los Gigantes"
        displayNames["malpica"] = "Malpica"
        displayNames["marin"] = "Marín"
        displayNames["morro_jable"] = "Morro Jable"
        displayNames["navia"] = "Navia"
        displayNames["pasajes"] = "Pasajes"
        displayNames["pasito_blanco"] = "Pasito Blanco"
        displayNames["portosin"] = "Portosín"
        displayNames["puerto_de_las_nieves"] = "Puerto de las Nieves"
        displayNames["puerto_del_rosario"] = "Puerto del Rosario"
        displayNames["puerto_la_cruz"] = "Puerto La Cruz"
        displayNames["punta_umbria"] = "Punta Umbria"
        displayNames["ribadeo"] = "Ribadeo"
        displayNames["ribadesella"] = "Ribadesella"
        displayNames["rota"] = "Rota"
        displayNames["sada_fontan"] = "Sada Fontan"
        displayNames["sancti_petri"] = "Sancti Petri"
        displayNames["sangenjo"] = "Sanxenxo"
        displayNames["santa_uxia_de_ribeira"] = "Santa Uxía de Ribeira"
        displayNames["santander"] = "Santander"
        displayNames["sevilla"] = "Sevilla"
        displayNames["sotogrande"] = "Sotogrande"
        displayNames["tapia"] = "Tapia"
        displayNames["tarifa"] = "Tarifa"
        displayNames["tazacorte"] = "Tazacorte"
        displayNames["tenerife"] = "Tenerife"
        displayNames["vigo"] = "Vigo"
        displayNames["villagarcia"] = "Villagarcía"

        // Keys here are the display strings exactly as written, accents included. For example,
        // "Gijon" without the accent finds no entry.
        slugs["Pasajes"] = "pasajes"
        slugs["Bilbao"] = "bilbao"
        slugs["Santander"] = "santander"
        slugs["Llanes"] = "llanes"
        slugs["Ribadesella"] = "ribadesella"
        slugs["Gijón"] = "gijon"
        slugs["Avilés"] = "aviles"
        slugs["Cudillero"] = "cudillero"
        slugs["Navia"] = "navia"
        slugs["Tapia"] = "tapia"
        slugs["Ribadeo"] = "ribadeo"
        slugs["Foz"] = "foz"
        slugs["Burela"] = "burela"
        slugs["Alumina"] = "alumina"
        slugs["Cillero"] = "cillero"
        slugs["Cariño"] = "carino"
        slugs["Cedeira"] = "cedeira"
        slugs["Ferrol"] = "ferrol"
        slugs["Sada Fontan"] = "sada_fontan"
        slugs["A Coruña"] = "a_coruna"
        slugs["Langosteira"] = "langosteira"
        slugs["Malpica"] = "malpica"
        slugs["Camariñas"] = "camarinas"
        slugs["Finisterre"] = "finisterre"
        slugs["Portosín"] = "portosin"
        slugs["Santa Uxía de Ribeira"] = "santa_uxia_de_ribeira"
        slugs["Villagarcía"] = "villagarcia"
        slugs["Sanxenxo"] = "sangenjo"
        slugs["Marín"] = "marin"
        slugs["Vigo"] = "vigo"
        slugs["Bayona"] = "bayona"
        slugs["La Guardia"] = "la_guardia"
        slugs["Ayamonte"] = "ayamonte"
        slugs["Isla Canela"] = "isla_canela"
        slugs["Isla Cristina"] = "isla_cristina"
        slugs["Punta Umbria"] = "punta_umbria"
        slugs["Huelva"] = "huelva"
        slugs["Sevilla"] = "sevilla"
        slugs["Bonanza"] = "bonanza"
        slugs["Chipiona"] = "chipiona"
        slugs["Rota"] = "rota"
        slugs["El Puerto de Santa María"] = "el_puerto_de_santa_maria"
        slugs["La Carraca"] = "la_carraca"
        slugs["Gallineras"] = "gallineras"
        slugs["Cádiz"] = "cadiz"
        slugs["Sancti Petri"] = "sancti_petri"
        slugs["Conil"] = "conil"
        slugs["Barbate"] = "barbate"
        slugs["Tarifa"] = "tarifa"
        slugs["Algeciras"] = "algeciras"
        slugs["Sotogrande"] = "sotogrande"
        slugs["Ceuta"] = "ceuta"
        slugs["Hierro"] = "hierro"
        slugs["La Palma"] = "la_palma"
        slugs["Tazacorte"] = "tazacorte"
        slugs["La Gomera"] = "la_gomera"
        slugs["Los Cristianos"] = "los_cristianos"
        slugs["Los Gigantes"] = "los_gigantes"
        slugs["Granadilla"] = "granadilla"
        slugs["Tenerife"] = "tenerife"
        slugs["Puerto La Cruz"] = "puerto_la_cruz"
        slugs["Las Palmas"] = "las_palmas"
        slugs["Puerto de las Nieves"] = "puerto_de_las_nieves"
        slugs["Pasito Blanco"] = "pasito_blanco"
        slugs["Arinaga"] = "arinaga"
        slugs["Morro Jable"] = "morro_jable"
        slugs["Puerto del Rosario"] = "puerto_del_rosario"
        slugs["Arrecife"] = "arrecife"
        slugs["Decepción"] = "decepcion"
    }

    /**
     * Built after the init block, when the object is first accessed. timeZoneFor reads only this
     * list and not the maps. For example, "vigo" is absent, so it gets Europe/Madrid, while
     * "la_palma" is present, so it gets Europe/London.
     */
    private val canaryPorts = CanaryPortList()

    /** Returns the IANA timezone id for the given port slug. */
    fun timeZoneFor(port: String): String =
        if (canaryPorts.contains(port)) PortClock.getLondonZone() else PortClock.getMadridZone()
}

#!/usr/bin/env python3
"""Writes src/main/assets/data20220120room.db, the database DataRepository2 opens with createFromAsset.

Schema: the CREATE statements and identity hash are read from AppRoomDatabase_Impl.java, user_version 2.
Rows: a few towns, beaches (DMS coordinates), ports, photos and reference ports for every routing kind of
app/community/ExploreViewModel.kt (communities of provinces, islands, direct towns, direct beaches), and
DayTide/Coeff rows for every day of FIRST..LAST: semi-diurnal extremes ("HHmm" UTC, metres) from a lunar
M2 wave with a spring-neap range, coefficients (0 h and 12 h) from the same spring-neap phase.
Run from the project folder: python3 tools/make_data_db.py
"""
import datetime as dt, math, os, re, sqlite3, unicodedata

IMPL = "src/main/java/com/cyrivo/mareas/espana/app/dependencies/databaseroom/AppRoomDatabase_Impl.java"
OUT = "src/main/assets/data20220120room.db"
FIRST, LAST = dt.date(2020, 12, 30), dt.date(2028, 1, 2)  # date picker 2021-2022 .. next year, a day either side

# Municipio: id (INE code), nombre, idProvincia, lat, lng
TOWNS = [
    (33024, "Gijón", 33, 43.5357, -5.6615), (33036, "Llanes", 33, 43.4199, -4.7549),
    (39075, "Santander", 39, 43.4623, -3.8099), (39035, "Laredo", 39, 43.4098, -3.4163),
    (30016, "Cartagena", 30, 37.6257, -0.9966), (30035, "San Javier", 30, 37.8063, -0.8374),
    (48044, "Getxo", 48, 43.3564, -3.0116), (15030, "A Coruña", 15, 43.3623, -8.4115),
    (36057, "Vigo", 36, 42.2406, -8.7207), (36051, "Sanxenxo", 36, 42.3997, -8.8069),
    (11012, "Cádiz", 11, 36.5271, -6.2886), (11035, "Tarifa", 11, 36.0143, -5.6044),
    (29067, "Málaga", 29, 36.7213, -4.4214), (8019, "Barcelona", 8, 41.3874, 2.1686),
    (46250, "València", 46, 39.4699, -0.3763), (51001, "Ceuta", 51, 35.8894, -5.3213),
    (52001, "Melilla", 52, 35.2923, -2.9381), (7040, "Palma", 7, 39.5696, 2.6502),
    (7026, "Eivissa", 7, 38.9067, 1.4206), (7015, "Ciutadella de Menorca", 7, 40.0012, 3.8416),
    (7024, "Formentera", 7, 38.7050, 1.4355), (38038, "Santa Cruz de Tenerife", 38, 28.4636, -16.2518),
    (38001, "Adeje", 38, 28.1227, -16.7260), (38045, "Tazacorte", 38, 28.6411, -17.9351),
    (38037, "Santa Cruz de La Palma", 38, 28.6835, -17.7642), (38036, "San Sebastián de La Gomera", 38, 28.0916, -17.1133),
    (38048, "Valverde", 38, 27.8090, -17.9150), (35016, "Las Palmas de Gran Canaria", 35, 28.1235, -15.4363),
    (35004, "Arrecife", 35, 28.9630, -13.5477), (35024, "Teguise", 35, 29.0605, -13.5640),
    (35017, "Puerto del Rosario", 35, 28.5004, -13.8627),
]
PROVINCES = {33: "Asturias", 39: "Cantabria", 30: "Murcia", 48: "Bizkaia", 15: "A Coruña", 36: "Pontevedra",
             11: "Cádiz", 29: "Málaga", 8: "Barcelona", 46: "Valencia", 51: "Ceuta", 52: "Melilla",
             7: "Illes Balears", 38: "Santa Cruz de Tenerife", 35: "Las Palmas"}
# Port: name, codeName (a slug of tides/PortTimeZones.kt), lat, lng, townId;
# tide: mean level, spring range (m), high water after the moon's transit (min)
PORTS = [
    ("Gijón", "gijon", 43.5583, -5.6978, 33024, 2.60, 4.2, 190),
    ("Santander", "santander", 43.4613, -3.7913, 39075, 2.80, 4.6, 200),
    ("Bilbao", "bilbao", 43.3567, -3.0478, 48044, 2.60, 4.2, 185),
    ("A Coruña", "a_coruna", 43.3667, -8.3972, 15030, 2.10, 3.8, 170),
    ("Vigo", "vigo", 42.2433, -8.7259, 36057, 2.00, 3.3, 165),
    ("Cádiz", "cadiz", 36.5358, -6.2839, 11012, 1.90, 3.0, 120),
    ("Ceuta", "ceuta", 35.8925, -5.3156, 51001, 0.60, 1.0, 90),
    ("Tenerife", "tenerife", 28.4768, -16.2430, 38038, 1.40, 2.4, 30),
    ("Las Palmas", "las_palmas", 28.1400, -15.4131, 35016, 1.40, 2.4, 20),
    ("La Palma", "la_palma", 28.6766, -17.7690, 38037, 1.30, 2.3, 45),
]
# Playa: id, nombre, idMunicipio, idIsla, lat, lng, reference port, length m, blue flag
# (502 is the beach the app shows first; 38037's beach has no island, DataRepository2 adds that town to La Palma)
BEACHES = [
    (502, "San Lorenzo", 33024, None, 43.5413, -5.6531, "gijon", 1550, "Sí"),
    (503, "Poniente", 33024, None, 43.5446, -5.6736, "gijon", 420, "Sí"),
    (520, "Toró", 33036, None, 43.4189, -4.7463, "gijon", 200, "No"),
    (610, "El Sardinero", 39075, None, 43.4764, -3.7868, "santander", 1400, "Sí"),
    (625, "La Salvé", 39035, None, 43.4167, -3.4425, "santander", 4000, "Sí"),
    (1730, "La Manga - El Pedrucho", 30035, None, 37.7622, -0.7537, "ceuta", 1500, "Sí"),
    (1741, "Cala Cortina", 30016, None, 37.5823, -0.9718, "ceuta", 80, "No"),
    (820, "Ereaga", 48044, None, 43.3390, -3.0140, "bilbao", 850, "Sí"),
    (101, "Riazor", 15030, None, 43.3683, -8.4095, "a_coruna", 600, "Sí"),
    (240, "Samil", 36057, None, 42.2143, -8.7743, "vigo", 1000, "Sí"),
    (251, "Silgar", 36051, None, 42.4000, -8.8085, "vigo", 700, "Sí"),
    (1320, "La Caleta", 11012, None, 36.5319, -6.3049, "cadiz", 450, "No"),
    (1334, "Los Lances", 11035, None, 36.0310, -5.6270, "cadiz", 7000, "No"),
    (1450, "La Malagueta", 29067, None, 36.7190, -4.4093, "ceuta", 1200, "No"),
    (2010, "La Barceloneta", 8019, None, 41.3784, 2.1925, "ceuta", 1100, "Sí"),
    (1902, "La Malva-rosa", 46250, None, 39.4778, -0.3240, "ceuta", 1000, "Sí"),
    (1601, "La Ribera", 51001, None, 35.8878, -5.3190, "ceuta", 250, "Sí"),
    (1650, "Los Cárabos", 52001, None, 35.2843, -2.9345, "ceuta", 400, "No"),
    (2210, "Can Pere Antoni", 7040, 3, 39.5662, 2.6620, "ceuta", 900, "Sí"),
    (2211, "Platja de l'Espalmador", 7040, 5, 39.1480, 2.9290, "ceuta", 150, "No"),
    (2301, "Talamanca", 7026, 2, 38.9168, 1.4513, "ceuta", 900, "Sí"),
    (2401, "Cala en Bosc", 7015, 4, 39.9279, 3.8362, "ceuta", 80, "Sí"),
    (2501, "Ses Illetes", 7024, 1, 38.7591, 1.4314, "ceuta", 450, "No"),
    (3001, "Las Teresitas", 38038, 12, 28.5076, -16.1858, "tenerife", 1300, "Sí"),
    (3010, "Playa del Duque", 38001, 12, 28.0926, -16.7386, "tenerife", 700, "Sí"),
    (3101, "Puerto de Tazacorte", 38045, 11, 28.6418, -17.9457, "la_palma", 400, "Sí"),
    (3110, "Playa de Santa Cruz de La Palma", 38037, None, 28.6772, -17.7634, "la_palma", 500, "No"),
    (3201, "Playa de San Sebastián", 38036, 9, 28.0893, -17.1100, "tenerife", 400, "Sí"),
    (3301, "La Caleta", 38048, 10, 27.7939, -17.8900, "tenerife", 60, "No"),
    (3401, "Las Canteras", 35016, 7, 28.1410, -15.4370, "las_palmas", 3100, "Sí"),
    (3501, "El Reducto", 35004, 8, 28.9553, -13.5618, "las_palmas", 600, "Sí"),
    (3510, "Playa Francesa", 35024, 13, 29.2248, -13.5206, "las_palmas", 500, "No"),
    (3511, "Caleta del Trillo", 35024, 14, 29.4000, -13.5000, "las_palmas", 100, "No"),
    (3601, "Playa Blanca", 35017, 6, 28.4754, -13.8590, "las_palmas", 800, "No"),
]


def dms(value, pos, neg):
    centis = round(abs(value) * 360000)  # hundredths of a second of arc
    deg, mins, secs = centis // 360000, centis // 6000 % 60, centis % 6000 / 100
    return f"{deg}°{mins:02d}'{secs:05.2f}\"".replace(".", ",") + (pos if value >= 0 else neg)


def km(lat1, lng1, lat2, lng2):
    p1, p2, dl = math.radians(lat1), math.radians(lat2), math.radians(lng2 - lng1)
    c = math.sin(p1) * math.sin(p2) + math.cos(p1) * math.cos(p2) * math.cos(dl)
    return round(6371 * math.acos(min(1, c)), 2)


NEW_MOON = dt.datetime(2025, 1, 29, 12, 36)  # a new moon (UTC)
M2 = 745.236  # minutes, principal lunar semi-diurnal period
SPRING_NEAP = 14.765 * 1440  # minutes
AGE = 1.5 * 1440  # spring tides come about 1.5 days after new and full moon


def phase(t):  # spring-neap phase at t, 0 at spring tides
    return 2 * math.pi * ((t - NEW_MOON).total_seconds() / 60 - AGE) / SPRING_NEAP


def coefficient(t):
    return round(70 + 45 * math.cos(phase(t)))


def extremes(mean, spring_range, interval, lng):
    """(utc datetime rounded to the minute, height) of every high and low water from FIRST to LAST."""
    mean_range = spring_range / 1.38
    transit = NEW_MOON - dt.timedelta(minutes=36 + lng * 4.14)  # the moon's transit over the port
    first = transit + dt.timedelta(minutes=interval)
    k = math.floor((dt.datetime.combine(FIRST, dt.time()) - first).total_seconds() / 60 / M2) - 1
    end = dt.datetime.combine(LAST + dt.timedelta(days=1), dt.time())
    while True:
        high = first + dt.timedelta(minutes=k * M2)
        if high > end:
            return
        ph = phase(high)
        rng = mean_range * (1 + 0.38 * math.cos(ph))
        diurnal = 0.04 * spring_range * math.sin(2 * math.pi * (high - NEW_MOON).total_seconds() / 86400 / 13.66)
        high += dt.timedelta(minutes=25 * math.sin(ph))  # priming and lagging of the tide
        low = high + dt.timedelta(minutes=M2 / 2 + 8)
        for t, h in ((high, mean + rng / 2 + diurnal * (-1) ** k), (low, mean - rng / 2)):
            yield dt.datetime(t.year, t.month, t.day, t.hour, t.minute) + dt.timedelta(minutes=round(t.second / 60)), h
        k += 1


def main():
    java = open(IMPL, encoding="utf-8").read()
    creates = re.findall(r'db\.execSQL\("(CREATE [^"]+)"\)', java)
    identity = re.search(r"VALUES\(42, '([0-9a-f]+)'\)", java).group(1)
    if os.path.exists(OUT):
        os.remove(OUT)
    os.makedirs(os.path.dirname(OUT), exist_ok=True)
    db = sqlite3.connect(OUT)
    for sql in creates:
        db.execute(sql)
    db.execute("INSERT INTO room_master_table (id, identity_hash) VALUES (42, ?)", (identity,))
    towns = {t[0]: t for t in TOWNS}
    for tid, name, prov, lat, lng in TOWNS:
        web = "https://www." + re.sub(r"[^a-z]", "", unicodedata.normalize("NFD", name.lower())) + ".es"
        geojson = '{"type":"Point","coordinates":[%s,%s]}' % (lng, lat)
        db.execute("INSERT INTO Municipio VALUES (?,?,?,?,?,?,?,?)",
                   (tid, name, prov, web, f"https://www.aemet.es/es/eltiempo/prediccion/municipios/id{tid:05d}", geojson, lat, lng))
    ports = {}
    for pid, (name, code, lat, lng, town, *_rest) in enumerate(PORTS, 1):
        ports[code] = (lat, lng)
        db.execute("INSERT INTO Port VALUES (?,?,?,?,?,?)", (pid, name, code, str(lat), str(lng), town))
    for n, (bid, name, town, isla, lat, lng, port, length, flag) in enumerate(BEACHES):
        t = towns[town]
        row = dict(id=bid, nombre=name, descripcion=f"Playa de {name}, en {t[1]}.", largo=str(length),
                   ancho=str(20 + length % 60), gradoAfluencia="Alto" if length > 800 else "Medio",
                   gradoUrbanizacion="Urbana" if length > 800 else "Semiurbana", paseoMaritimo="Sí" if length > 800 else "No",
                   tipoArena="Dorada", condicionesBano="Oleaje moderado", nudist="No", servicioVigilancia=1, auxilio=1,
                   tipoAcceso="A pie, fácil", aparcamiento="Sí", plazasAparcamiento="Más de 100", aseos="Sí", ducha="Sí",
                   lavapie="Sí", telefono=1, papelera=1, limpieza=1, alquilerSombrilla="Sí", alquilerHamaca="Sí",
                   establecimientoComida="Sí", establecimientoBebida="Sí", zonaSurf="No", huso=30 if lng < 0 else 31,
                   latitud=dms(lat, "N", "S"), longitud=dms(lng, "E", "W"), distanciaPuerto="2 km", distanciaHospital="4 km",
                   fachadaLitoral="Atlántica" if port not in ("ceuta",) else "Mediterránea", hospital=f"Hospital de {t[1]}",
                   direccionHospi=f"Avenida del Hospital 1, {t[1]}", telefonoHospi=f"9{(bid * 7919) % 100000000:08d}",
                   composicion="Arena", idMunicipio=town, provincia=PROVINCES[t[2]], municipio=t[1], idProvincia=t[2],
                   banderaAzul=flag, fechaBanderaAzul="2022" if flag == "Sí" else None, accesoDisc="Sí", idIsla=isla)
        db.execute(f"INSERT INTO Playa ({','.join(row)}) VALUES ({','.join('?' * len(row))})", list(row.values()))
        db.execute("INSERT INTO ReferencePort VALUES (?,?,?,?)", (n + 1, bid, port, km(lat, lng, *ports[port])))
        for i in range(2):
            db.execute("INSERT INTO Foto VALUES (?,?,?,?)", (2 * n + i + 1, bid, f"playas/{bid}/{i + 1}.jpg", int(i == 0)))
    days = [FIRST + dt.timedelta(days=i) for i in range((LAST - FIRST).days + 1)]
    for i, d in enumerate(days, 1):
        midnight = dt.datetime.combine(d, dt.time())
        db.execute("INSERT INTO Coeff VALUES (?,?,?,?,?,?)", (i, d.day, d.month, d.year, str(coefficient(midnight)),
                                                              str(coefficient(midnight + dt.timedelta(hours=12)))))
    rid = 0
    for name, code, lat, lng, town, mean, spring, interval in PORTS:
        per_day = {}
        for t, h in extremes(mean, spring, interval, lng):
            per_day.setdefault(t.date(), []).append((t.strftime("%H%M"), f"{h:.2f}"))
        for d in days:
            assert 3 <= len(per_day[d]) <= 4, (code, d)
            slots = (per_day[d] + [("", "")] * 4)[:4]
            rid += 1
            db.execute("INSERT INTO DayTide VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                       (rid, d.day, d.month, d.year, *[v for s in slots for v in s], code))
    db.execute("PRAGMA user_version = 2")
    db.commit()
    db.execute("VACUUM")
    db.close()


if __name__ == "__main__":
    main()

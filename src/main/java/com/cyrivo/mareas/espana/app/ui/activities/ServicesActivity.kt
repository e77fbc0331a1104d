/*
 * Shows a detail screen for one beach's services and answers a tap on any service with a short
 * toast. onCreate sets the layout and toolbar, reads the beach port from the launching intent and
 * hands it to the presenter, then wires each icon and label pair to a presenter method. The
 * presenter is fetched lazily from Koin with this activity as its view, and it calls back into the
 * view methods here. showBeach paints the whole grid, dimming absent services to alpha 0.3, while
 * the other show methods each toast one attribute of a Beach2. Yes/no fields are read throughout
 * by upper-casing the text and looking for an S anywhere, and null counts as no.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.cyrivo.mareas.espana.R
import app.beach.presenter.BeachSelectionPresenter
import app.extensions.showToast
import base.BaseActivity
import com.cyrivo.mareas.espana.mvp.domain.entities.Beach2
import com.cyrivo.mareas.espana.mvp.domain.entities.IBeachPort2

import com.alrofen.transit.shared.mvp.presenter.BasePresenter

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

/**
 * Acts as the BeachSelectionView for BeachSelectionPresenter. Apart from the lazily created
 * presenter it keeps no state, so every callback reads what it needs from the Beach2 it is passed.
 */
class ServicesActivity : BaseActivity(), BeachSelectionPresenter.BeachSelectionView {

    /**
     * Hands BaseActivity the same lazy presenter that the click handlers use, so one activity has
     * only one presenter instance.
     */
    override fun createPresenter(): BasePresenter = presenter

    /**
     * Reports accessibility. accesoDisc counts as yes when its upper-cased text contains S, so
     * "si" and "S" pass, while "no" and null fall through to the last toast. medioAccesibilidad is
     * appended only when it is non-null.
     */
    override fun shareBeach(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
        if (beach.accesoDisc?.uppercase()?.contains("S") == true) {
            if (beach.medioAccesibilidad == null) {
                showToast(this, "Playa accesible")
            } else {
                showToast(this, "Playa accesible: ${beach.medioAccesibilidad}")
            }
        } else {
        showToast(this, "Playa sin medios especiales de accesibilidad o desconocidos")
    }
    }

    /**
     * Reports food and drink outlets from two yes/no fields. Traced through: bebida "S" with
     * comida "S" gives the combined message. Bebida "S" with comida "N" fails both comida tests
     * and reaches the drink-only toast. Bebida null with comida "si" gives the food-only toast.
     * Both null or both without an S give the none message.
     */
    override fun showReviews(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
        if (beach.establecimientoBebida?.uppercase()?.contains("S") == true ) {
            if (beach.establecimientoComida?.uppercase()?.contains("S") == true) {
                showToast(this, "Existe establecimiento de comida y bebida")
            } else {
                if (beach.establecimientoComida?.uppercase()?.contains("S") == true) {
                    showToast(this, "Existe establecimiento de comida")
                } else {
                    if (beach.establecimientoBebida?.uppercase()?.contains("S") == true) {
                        showToast(this, "Existe establecimiento de bebida")
                    } else {
                        showToast(this, "No existe establecimiento de comida o bebida")
                    }
                }
            }
        } else {
            if (beach.establecimientoComida?.uppercase()?.contains("S") == true) {
                showToast(this, "Existe establecimiento de comida")
            } else {
                if (beach.establecimientoBebida?.uppercase()?.contains("S") == true) {
                    showToast(this, "Existe establecimiento de bebida")
                } else {
                    showToast(this, "No existe establecimiento de comida o bebida")
                }
            }
        }
    }

    /**
     * Toasts whether hammock rental exists, from the alquilerHamaca yes/no field.
     */
    override fun showTide(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
        if (beach.alquilerHamaca?.uppercase()?.contains("S") == true) {
            showToast(this, "Hay servicio de alquiler de hamacas")
        } else {
            showToast(this, "No hay servicio de alquiler de hamacas")
        }
    }

    /**
     * Toasts the access type only when tipoAcceso is set. With null this method shows nothing,
     * while the other toast callbacks here show a message on both branches.
     */
    override fun showDirections(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente..
        if (beach.tipoAcceso != null) {
            showToast(this, "Acceso a la playa: ${beach.tipoAcceso}")
        }
    }

    /**
     * Blue-flag check. A yes in banderaAzul puts fechaBanderaAzul into the message through a
     * string template. Any other value, null included, gives the no-flag message.
     */
    override fun showWeather(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        if (beach.banderaAzul?.uppercase()?.contains("S") == true) {
            showToast(this, "Tambien obtenida en: ${beach.fechaBanderaAzul}")
        } else {
            showToast(this, "Sin bandera azul")
        }

    }

    /**
     * Reports the surf zone from zonaSurf. For example, "Sí" upper-cases to "SÍ", which contains
     * S, so the zone counts as available.
     */
    override fun showParking(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
        if (beach.zonaSurf?.uppercase()?.contains("S") == true) {
            showToast(this, "Dispone de Zona de Surf")
        } else {
            showToast(this, "No hay Zona de Surf")
        }
    }

    /**
     * gradoAfluencia is shown exactly as stored. There is no yes/no test here, only a null check
     * that picks the not-available message.
     */
    override fun showNavigation(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        if (beach.gradoAfluencia == null) {
            showToast(this, "Grado de afluencia no disponible")
        } else {
            showToast(this, "Grado de afluencia ${beach.gradoAfluencia}")
        }
    }

    /**
     * Reports toilets from the aseos yes/no field, with null treated as no toilets.
     */
    override fun showWebcam(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
        if (beach.aseos?.uppercase()?.contains("S") == true) {
            showToast(this, "Dispone de aseos")
        } else {
            showToast(this, "No dispone de aseos")
        }
    }

    /**
     * Parking first needs a yes in aparcamiento. plazasAparcamiento is read only inside that
     * branch, so a space count with the flag missing or negative still gives the no-parking toast.
     */
    override fun showCamera(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
        if (beach.aparcamiento?.uppercase()?.contains("S") == true) {
            if (beach.plazasAparcamiento != null) {
                showToast(this, "Aparcamiento disponible: ${beach.plazasAparcamiento}")
            } else {
                showToast(this, "Aparcamiento disponible")
            }

        } else {
            showToast(this, "No dispone de aparcamiento")
        }
    }

    /**
     * Shows the urbanisation degree as stored; only null switches to the unknown message.
     */
    override fun showMap(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
        if (beach.gradoUrbanizacion == null) {
            showToast(this, "Grado de urbanización desconocido")
        } else {
            showToast(this, "Grado de urbanización: ${beach.gradoUrbanizacion}")
        }
    }

    /**
     * Reports the seafront promenade from paseoMaritimo, using the same S test as the other flags.
     */
    override fun showInfo(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
        if (beach.paseoMaritimo?.uppercase()?.contains("S") == true) {
            showToast(this, "Dispone de paseo marítimo")
        } else {
            showToast(this, "No dispone de paseo marítimo")
        }
    }

    /**
     * Reports sunshade rental from alquilerSombrilla, with null treated as not offered.
     */
    override fun showLifeguard(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
        if (beach.alquilerSombrilla?.uppercase()?.contains("S") == true) {
            showToast(this, "Hay servicio de alquiler de sombrillas")
        } else {
            showToast(this, "No hay servicio de alquiler de sombrillas")
        }
    }

    /**
     * Reports nudism from the nudist field; any value without an S, or null, gives the non-nudist
     * toast.
     */
    override fun showFavorite(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        if (beach.nudist?.uppercase()?.contains("S") == true) {
            showToast(this, "Playa nudista")
        } else {
            showToast(this, "Playa NO nudista")
        }
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
    }

    /**
     * Reports showers from the ducha yes/no field.
     */
    override fun showSafety(beach: com.cyrivo.mareas.espana.mvp.domain.entities.Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
        if (beach.ducha?.uppercase()?.contains("S") == true) {
            showToast(this, "Dispone de duchas")
        } else {
            showToast(this, "No dispone de duchas")
        }
    }

    /**
     * Reports footbaths from the lavapie yes/no field.
     */
    override fun showPhotos(beach: Beach2) {
        // Verifica si se vale o no se vale, luego agrega la información correspondiente...
        if (beach.lavapie?.uppercase()?.contains("S") == true) {
            showToast(this, "Dispone de lavapiés")
        } else {
            showToast(this, "No dispone de lavapiés")
        }
    }

    /**
     * Paints every service row at once. Each row is an icon plus a label: a present service keeps
     * both at full opacity (1.0) and an absent one dims both to 0.3. Every row sets its alpha on
     * both branches, so calling this again with another beach resets all rows instead of keeping
     * old state. The rows for free-text fields (afluencia, acceso, urbanización) also replace the
     * label with the value or a fallback word.
     */
    override fun showBeach(beach: Beach2) {
        // Utiliza los componentes TextView para mostrar los detalles de la playa
        findViewById<TextView>(R.id.l).text = (beach.nombre)
        findViewById<TextView>(R.id.i0).text = ("Nudismo")

        if (beach.nudist?.uppercase()?.contains("S") == true) {
            findViewById<ImageView>(R.id.h0).alpha = 1.0f
            findViewById<TextView>(R.id.i0).alpha = 1.0f
        } else {
            findViewById<ImageView>(R.id.h0).alpha = 0.3f
            findViewById<TextView>(R.id.i0).alpha = 0.3f
        }

        // Only null counts as unknown here. An empty string takes the else branch, so the row is
        // shown at full opacity with a blank label.
        if (beach.gradoAfluencia == null) {
            findViewById<ImageView>(R.id.e).alpha = 0.3f
            findViewById<TextView>(R.id.f).alpha = 0.3f
            findViewById<TextView>(R.id.f).text = ("Afluencia desconocida")
        } else {
            findViewById<ImageView>(R.id.e).alpha = 1.0f
            findViewById<TextView>(R.id.f).alpha = 1.0f
            findViewById<TextView>(R.id.f).text = (beach.gradoAfluencia)
        }

        findViewById<TextView>(R.id.p).text = ("Bandera Azul")

        // Same S test as the toast callbacks. A banderaAzul of "S" lights the blue-flag row, and
        // null or "N" dims it.
        if (beach.banderaAzul?.uppercase()?.contains("S") == true) {
            findViewById<ImageView>(R.id.o).alpha = 1.0f
            findViewById<TextView>(R.id.p).alpha = 1.0f
        } else {
            findViewById<ImageView>(R.id.o).alpha = 0.3f
            findViewById<TextView>(R.id.p).alpha = 0.3f
        }

        // With tipoAcceso null, the label switches to the fallback word and dims. Otherwise the
        // stored text replaces the label.
        if (beach.tipoAcceso == null) {
            findViewById<ImageView>(R.id.j).alpha = 0.3f
            findViewById<TextView>(R.id.k).alpha = 0.3f
            findViewById<TextView>(R.id.k).text = ("Desconocido")

        } else {
            findViewById<ImageView>(R.id.j).alpha = 1.0f
            findViewById<TextView>(R.id.k).alpha = 1.0f
            findViewById<TextView>(R.id.k).text = (beach.tipoAcceso)
        }

        // Same null-or-text pattern as the access row, applied to gradoUrbanizacion.
        if (beach.gradoUrbanizacion == null) {
            findViewById<ImageView>(R.id.K0).alpha = 0.3f
            findViewById<TextView>(R.id.L0).alpha = 0.3f
            findViewById<TextView>(R.id.L0).text = ("Desconocido")
        } else {
            findViewById<ImageView>(R.id.K0).alpha = 1.0f
            findViewById<TextView>(R.id.L0).alpha = 1.0f
            findViewById<TextView>(R.id.L0).text = (beach.gradoUrbanizacion)
        }

        findViewById<TextView>(R.id.b).text = ("Accesibilidad")

        if (beach.accesoDisc?.uppercase()?.contains("S") == true) {
            findViewById<ImageView>(R.id.a).alpha = 1.0f
            findViewById<TextView>(R.id.b).alpha = 1.0f
        } else {
            findViewById<ImageView>(R.id.a).alpha = 0.3f
            findViewById<TextView>(R.id.b).alpha = 0.3f
        }

        findViewById<TextView>(R.id.s0).text = ("Paseo marítimo")

        if (beach.paseoMaritimo?.uppercase()?.contains("S") == true) {
            findViewById<ImageView>(R.id.r0).alpha = 1.0f
            findViewById<TextView>(R.id.s0).alpha = 1.0f
        } else {
            findViewById<ImageView>(R.id.r0).alpha = 0.3f
            findViewById<TextView>(R.id.s0).alpha = 0.3f
        }

        findViewById<TextView>(R.id.l0).text = ("Parking")

        if (beach.aparcamiento?.uppercase()?.contains("S") == true) {
            findViewById<ImageView>(R.id.k0).alpha = 1.0f
            findViewById<TextView>(R.id.l0).alpha = 1.0f
        } else {
            findViewById<ImageView>(R.id.k0).alpha = 0.3f
            findViewById<TextView>(R.id.l0).alpha = 0.3f
        }

        findViewById<TextView>(R.id.N0).text = ("Aseos")

        if (beach.aseos?.uppercase()?.contains("S") == true) {
            findViewById<ImageView>(R.id.M0).alpha = 1.0f
            findViewById<TextView>(R.id.N0).alpha = 1.0f
        } else {
            findViewById<ImageView>(R.id.M0).alpha = 0.3f
            findViewById<TextView>(R.id.N0).alpha = 0.3f
        }

        findViewById<TextView>(R.id.u0).text = ("Duchas")

        if (beach.ducha?.uppercase()?.contains("S") == true) {
            findViewById<ImageView>(R.id.t0).alpha = 1.0f
            findViewById<TextView>(R.id.u0).alpha = 1.0f
        } else {
            findViewById<ImageView>(R.id.t0).alpha = 0.3f
            findViewById<TextView>(R.id.u0).alpha = 0.3f
        }

        findViewById<TextView>(R.id.H).text = ("Lavapies")

        if (beach.lavapie?.uppercase()?.contains("S") == true) {
            findViewById<ImageView>(R.id.G).alpha = 1.0f
            findViewById<TextView>(R.id.H).alpha = 1.0f
        } else {
            findViewById<ImageView>(R.id.G).alpha = 0.3f
            findViewById<TextView>(R.id.H).alpha = 0.3f
        }

        findViewById<TextView>(R.id.J0).text = ("Sombrillas")

        if (beach.alquilerSombrilla?.uppercase()?.contains("S") == true) {
            findViewById<ImageView>(R.id.I0).alpha = 1f
            findViewById<TextView>(R.id.J0).alpha = 1.0f
        } else {
            findViewById<ImageView>(R.id.I0).alpha = 0.3f
            findViewById<TextView>(R.id.J0).alpha = 0.3f
        }

        findViewById<TextView>(R.id.s).text = ("Hamacas")

        if (beach.alquilerHamaca?.uppercase()?.contains("S") == true) {
            findViewById<ImageView>(R.id.r).alpha = 1.0f
            findViewById<TextView>(R.id.s).alpha = 1.0f
        } else {
            findViewById<ImageView>(R.id.r).alpha = 0.3f
            findViewById<TextView>(R.id.s).alpha = 0.3f
        }

        // The label starts as the combined wording. The no-outlet branch only dims the row, so it
        // keeps this text.
        findViewById<TextView>(R.id.J).text = ("Comida y Bebida")

        // The row lights up if either outlet field contains an S. The inner chain then narrows the
        // label: comida "S" with bebida null gives "Comida", and both "S" keeps the combined text.
        if (beach.establecimientoBebida?.uppercase()?.contains("S") == true ||
            beach.establecimientoComida?.uppercase()?.contains("S") == true
        ) {
            findViewById<ImageView>(R.id.I).alpha = 1.0f
            findViewById<TextView>(R.id.J).alpha = 1.0f
            if (beach.establecimientoBebida?.uppercase()?.contains("S") == true &&
                beach.establecimientoComida?.uppercase()?.contains("S") == true
            ) {
                findViewById<TextView>(R.id.J).text = ("Comida y Bebida")
            } else if (beach.establecimientoComida?.uppercase()?.contains("S") == true) {
                findViewById<TextView>(R.id.J).text = ("Comida")
            } else if (beach.establecimientoBebida?.uppercase()?.contains("S") == true) {
                findViewById<TextView>(R.id.J).text = ("Bebida")
            }
        } else {
            findViewById<ImageView>(R.id.I).alpha = 0.3f
            findViewById<TextView>(R.id.J).alpha = 0.3f
        }

        findViewById<TextView>(R.id.A0).text = ("Surf")

        // The surf row follows the same S test as showParking, which toasts the same zonaSurf
        // field.
        if (beach.zonaSurf?.uppercase()?.contains("S") == true) {
            findViewById<ImageView>(R.id.z0).alpha = 1.0f
            findViewById<TextView>(R.id.A0).alpha = 1.0f
        } else {
            findViewById<ImageView>(R.id.z0).alpha = 0.3f
            findViewById<TextView>(R.id.A0).alpha = 0.3f
        }

    }

    /**
     * The presenter is created on first access, not at construction. createPresenter returns this
     * same instance, so that first access can come from BaseActivity as well as from onCreate.
     */
    val presenter : BeachSelectionPresenter by lazy {
        // parametersOf(this) passes this activity into the Koin definition, so the presenter is
        // built with this screen as its view.
        getKoin().get(BeachSelectionPresenter::class, null) { parametersOf(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout resource of this screen
        setContentView(2131492902)
        // The Toolbar becomes the support action bar, and the next line turns off its default
        // title text.
        setSupportActionBar(findViewById<Toolbar>(R.id.C0))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The back icon closes the screen through supportFinishAfterTransition, which runs any
        // shared-element return transition before finishing.
        findViewById<ImageView>(R.id.i).setOnClickListener { onBackIconClick(it) }

        // The launching intent must carry a Serializable implementing IBeachPort2 under
        // "beachPort". The non-null cast throws if the extra is absent or of another type.
        val port = intent.getSerializableExtra("beachPort") as IBeachPort2
        // This runs after setContentView, so any view callback the presenter makes from here can
        // already find the layout's views.
        presenter.onBeachPortReceived(port)


        // Listeners:
        findViewById<ImageView>(R.id.h0).setOnClickListener { onNudismoIconClick(it) }
        // Each service row makes both its icon and its label clickable. Both go to a pair of
        // handlers that call the same presenter method, so a tap anywhere on the row behaves the
        // same.
        findViewById<TextView>(R.id.i0).setOnClickListener { onNudismoTextClick(it) }
        // The e/f pair shows afluencia, set in showBeach.
        findViewById<ImageView>(R.id.e).setOnClickListener { onAfluenciaIconClick(it) }
        findViewById<TextView>(R.id.f).setOnClickListener { onAfluenciaTextClick(it) }
        findViewById<ImageView>(R.id.o).setOnClickListener { onBanderaIconClick(it) }
        findViewById<TextView>(R.id.p).setOnClickListener { onBanderaTextClick(it) }
        findViewById<ImageView>(R.id.j).setOnClickListener { onAccesoIconClick(it) }
        findViewById<TextView>(R.id.k).setOnClickListener { onAccesoTextClick(it) }
        findViewById<ImageView>(R.id.a).setOnClickListener { onAccesibilidadIconClick(it) }
        findViewById<TextView>(R.id.b).setOnClickListener { onAccesibilidadTextClick(it) }
        findViewById<ImageView>(R.id.K0).setOnClickListener { onUrbanizacionIconClick(it) }
        findViewById<TextView>(R.id.L0).setOnClickListener { onUrbanizacionTextClick(it) }
        findViewById<ImageView>(R.id.r0).setOnClickListener { onPaseoIconClick(it) }
        findViewById<TextView>(R.id.s0).setOnClickListener { onPaseoTextClick(it) }
        findViewById<ImageView>(R.id.k0).setOnClickListener { onParkingIconClick(it) }
        findViewById<TextView>(R.id.l0).setOnClickListener { onParkingTextClick(it) }
        findViewById<ImageView>(R.id.M0).setOnClickListener { onAseosIconClick(it) }
        findViewById<TextView>(R.id.N0).setOnClickListener { onAseosTextClick(it) }
        findViewById<ImageView>(R.id.t0).setOnClickListener { onDuchasIconClick(it) }
        findViewById<TextView>(R.id.u0).setOnClickListener { onDuchasTextClick(it) }
        findViewById<ImageView>(R.id.G).setOnClickListener { onLavapiesIconClick(it) }
        findViewById<TextView>(R.id.H).setOnClickListener { onLavapiesTextClick(it) }
        findViewById<ImageView>(R.id.I0).setOnClickListener { onSombrillasIconClick(it) }
        findViewById<TextView>(R.id.J0).setOnClickListener { onSombrillasTextClick(it) }
        findViewById<ImageView>(R.id.r).setOnClickListener { onHamacasIconClick(it) }
        findViewById<TextView>(R.id.s).setOnClickListener { onHamacasTextClick(it) }
        findViewById<ImageView>(R.id.I).setOnClickListener { onComidaIconClick(it) }
        findViewById<TextView>(R.id.J).setOnClickListener { onComidaTextClick(it) }
        findViewById<ImageView>(R.id.z0).setOnClickListener { onSurfIconClick(it) }
        findViewById<TextView>(R.id.A0).setOnClickListener { onSurfTextClick(it) }
    }

    // Clicks in icons:
    private fun onBackIconClick(v: View) {supportFinishAfterTransition()}
    /**
     * These handler bodies are the only link between a row and its presenter callback: afluencia
     * goes to onNavigationClick, nudismo to onFavoriteClick, accesibilidad to onShareClick, and so
     * on. Follow the call, not the row name, when changing what a tap does.
     */
    private fun onAfluenciaIconClick(v: View) {presenter.onNavigationClick()}
    private fun onAfluenciaTextClick(v: View) {presenter.onNavigationClick()}
    private fun onNudismoIconClick(v: View) {presenter.onFavoriteClick()}
    private fun onNudismoTextClick(v: View) {presenter.onFavoriteClick()}
    private fun onAccesibilidadIconClick(v: View) {presenter.onShareClick()}
    private fun onAccesibilidadTextClick(v: View) {presenter.onShareClick()}
    private fun onBanderaIconClick(v: View) {presenter.onWeatherClick()}
    private fun onBanderaTextClick(v: View) {presenter.onWeatherClick()}
    private fun onAccesoIconClick(v: View) {presenter.onDirectionsClick()}
    private fun onAccesoTextClick(v: View) {presenter.onDirectionsClick()}
    private fun onUrbanizacionIconClick(v: View) {presenter.onMapClick()}
    private fun onUrbanizacionTextClick(v: View) {presenter.onMapClick()}
    private fun onPaseoIconClick(v: View) {presenter.onInfoClick()}
    private fun onPaseoTextClick(v: View) {presenter.onInfoClick()}
    private fun onParkingIconClick(v: View) {presenter.onCameraClick()}
    private fun onParkingTextClick(v: View) {presenter.onCameraClick()}
    private fun onAseosIconClick(v: View) {presenter.onWebcamClick()}
    private fun onAseosTextClick(v: View) {presenter.onWebcamClick()}
    private fun onDuchasIconClick(v: View) {presenter.onSafetyClick()}
    private fun onDuchasTextClick(v: View) {presenter.onSafetyClick()}
    private fun onLavapiesIconClick(v: View) {presenter.onPhotosClick()}
    private fun onLavapiesTextClick(v: View) {presenter.onPhotosClick()}
    private fun onSombrillasIconClick(v: View) {presenter.onLifeguardClick()}
    private fun onSombrillasTextClick(v: View) {presenter.onLifeguardClick()}
    private fun onHamacasIconClick(v: View) {presenter.onTideClick()}
    private fun onHamacasTextClick(v: View) {presenter.onTideClick()}
    private fun onComidaIconClick(v: View) {presenter.onReviewsClick()}
    private fun onComidaTextClick(v: View) {presenter.onReviewsClick()}
    /**
     * Surf row taps go to onParkingClick. None of these handlers use their View argument.
     */
    private fun onSurfIconClick(v: View) {presenter.onParkingClick()}
    private fun onSurfTextClick(v: View) {presenter.onParkingClick()}

}

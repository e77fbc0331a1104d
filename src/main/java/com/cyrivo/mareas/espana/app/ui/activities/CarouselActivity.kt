/*
 * Full-screen photo viewer: start() packs a list of URLs into the intent, and onCreate reads them
 * back, tells the carousel how many pages there are and loads each page's image with Coil when the
 * carousel asks for it. The page indicator shows only for two or more photos.
 */
package com.cyrivo.mareas.espana.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import coil.load
import com.cyrivo.mareas.espana.R
import com.cyrivo.mareas.espana.databinding.ActivityCarouselBinding

class CarouselActivity : AppCompatActivity() {

    private fun loadImage(urls: ArrayList<String>, i: Int, view: ImageView) {
        view.load(urls[i])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val carouselView = ActivityCarouselBinding.inflate(layoutInflater).root
        setContentView(carouselView)
        // !! throws if the activity is launched without the photos extra, that is, not through
        // start().
        val urls = intent.getStringArrayListExtra(KEY_PHOTOS)!!
        carouselView.setImageListener { i, view -> loadImage(urls, i, view) }
        carouselView.setPageCount(urls.size)
        if (urls.size > 1) carouselView.setIndicatorVisibility(View.VISIBLE) else carouselView.setIndicatorVisibility(View.GONE)
    }

    companion object {
        private const val KEY_PHOTOS = "photos"

        fun start(context: Context, urls: List<String>) {
            val intent = Intent(context, CarouselActivity::class.java)
            intent.putStringArrayListExtra(KEY_PHOTOS, ArrayList(urls))
            context.startActivity(intent)
        }
    }
}

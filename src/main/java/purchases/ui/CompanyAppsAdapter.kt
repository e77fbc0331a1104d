/*
 * Shows the company apps as a plain one-line list: the stock single-text row is reused, and only
 * its text is replaced by a string resource picked by each app's id.
 */
package purchases.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.extensions.getStringByName
import com.alrofen.transit.shared.mvp.domain.entities.apps.CompanyApp

/**
 * A list of company apps, one row per app with its name (string "company_app_<id>").
 */
class CompanyAppsAdapter(context: Context, val items: List<CompanyApp>) :
    ArrayAdapter<CompanyApp>(context, android.R.layout.simple_list_item_1, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply {
            // For an app whose id is 7 the row shows the string named company_app_7.
            text = context.getStringByName("company_app_${items[position].id}")
        }
}

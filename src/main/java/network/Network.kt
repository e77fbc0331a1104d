package network

import android.content.Context
import android.net.ConnectivityManager

/** True when the device has a connected network. */
val Context.isNetworkAvailable: Boolean
    get() = (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (Dynamic Links is not
// served): the deep link of an opened dynamic link.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?)

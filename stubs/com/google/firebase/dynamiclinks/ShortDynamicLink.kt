// Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (Dynamic Links is not served):
// without a shortening server the link is the long one built from its parts.
package com.google.firebase.dynamiclinks

import android.net.Uri

class ShortDynamicLink(val shortLink: Uri)

/*
 * Holds the string event names for showing notice, privacy, terms and read-confirmation content,
 * for direct and indirect acceptance, and for admin; the private constructor leaves INSTANCE as
 * the only object.
 */
package com.alrofen.gdpr.mvp.domain;

public final class GdprEvents {

    public final static GdprEvents INSTANCE = new GdprEvents();

    public final static String GDPR_SHOW_NOTICE = "gdpr_show_notice";
    public final static String GDPR_SHOW_PRIVACY = "gdrp_show_privacy";
    public final static String GDPR_SHOW_TEMRS = "gdrp_show_terms";
    public final static String GDPR_SHOW_CONFIRM_READ = "gdpr_show_confirm_read";

    public final static String GDPR_DIRECT_ACEPTATION = "gdpr_direct_aceptation";
    public final static String GDPR_INDIRECT_ACEPTATION = "gdpr_indirect_aceptation";

    public final static String GDPR_ADMIN = "gdpr_admin";

    private GdprEvents() {
    }
}

/*
 * Constants naming a preferences file and its keys; the APPLIGHT entry is a decimal string parsed
 * in CommonBaseActivity.onResume.
 */
package com.tornerio.lovcae.config;

public class BasicConfig {

    /**
     *
     * SPName
     */
    public static String APPCONFIG = "app_config";

    public static String APPLIGHT = "app_ligth";

    public static String isDarkMode = "is_darkmode";

    public static String NEWMESSAGENOTICE = "messsage_notice";


}

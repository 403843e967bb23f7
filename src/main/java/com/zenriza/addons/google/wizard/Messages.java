/*
 * Holds the localized wizard strings. When the class loads, NLS fills each public static field
 * from the key of the same name in the properties bundle named by BUNDLE_NAME.
 */
package com.zenriza.addons.google.wizard;

import org.eclipse.osgi.util.NLS;

/**
 * Messages class
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.zenriza.addons.google.wizard.messages"; //$NON-NLS-1$
	public static String GoogleCredentialsPage_0;
	public static String GoogleCredentialsPage_1;
	public static String GoogleCredentialsPage_2;
	public static String GoogleCredentialsPage_3;
	public static String GoogleCredentialsPage_4;
	public static String GoogleCredentialsPage_5;
	public static String GoogleCredentialsPage_6;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}

/*
 * Provides an INewWizard that imports a packaged demonstration sample; the constructor hands the
 * superclass the sample folder path, the plug-in bundle holding it, and a display title.
 */
package com.zenriza.addons.google.platform.wizard;

import com.zenriza.ui.custom.out.demo.ImportDemoWizard;

import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.INewWizard;

/**
 *
 * Demo wizard for Google demonstration component
 */
public class DemoWizard extends ImportDemoWizard implements INewWizard {

    public DemoWizard() {
        super("samples/Demonstration - Google Cloud Platform/",Platform.getBundle("com.zenriza.addons.google.platform"), "Demonstration - Google Cloud Platform");
    }

}

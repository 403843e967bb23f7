// Stand-in for the modelling host's scrolling helper for wizard pages
// (com.zenriza.addons.ScrolledCompositeWizardHelper).
package com.zenriza.addons;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;

public class ScrolledCompositeWizardHelper {

	public static ScrolledComposite createScrolledComposite(Composite parent) {
		ScrolledComposite scrolled = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);
		return scrolled;
	}

	public static void adaptToContent(ScrolledComposite scrolled, Composite content) {
		scrolled.setContent(content);
		scrolled.setMinSize(content.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
}

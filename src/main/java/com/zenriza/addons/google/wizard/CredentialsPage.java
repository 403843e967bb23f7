/*
 * Wizard page that lets the user pick one credential node from a read-only combo. createControl
 * builds the scrolled layout, fills the combo from the linker's available credentials, preselects
 * the credential already in the linker's bean, and only then attaches the selection listener. Each
 * selection is written straight into the bean and triggers a button refresh, which calls
 * isPageComplete again. The page is complete, with its error message cleared, exactly when the
 * bean holds a credential.
 */
package com.zenriza.addons.google.wizard;

import com.zenriza.addons.ScrolledCompositeWizardHelper;
import com.torrimex.md.MdNode;
import com.torrimex.md.impl.MdNodeImpl;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class CredentialsPage extends WizardPage {

	private BeanMdLinker linker;
	private ComboViewer credentialPickerViewer;

	/**
	 * Constructor
	 * 
	 * @param linker
	 */
	public CredentialsPage(BeanMdLinker linker) {
		super(Messages.GoogleCredentialsPage_0);
		setTitle(Messages.GoogleCredentialsPage_0);
		this.linker = linker;
	}

	public void createControl(Composite parent) {
		ScrolledComposite scrolled = ScrolledCompositeWizardHelper
				.createScrolledComposite(parent);
		Composite main = new Composite(scrolled, SWT.NONE);
		main.setLayoutData(new GridData(GridData.FILL_BOTH));
		main.setLayout(new GridLayout(1, false));
		createContent(main);

		// Sizes the scrolled area to the built content, so it must follow createContent.
		ScrolledCompositeWizardHelper.adaptToContent(scrolled, main);
		setControl(scrolled);
		// Hooked after the preset selection, so that selection is not routed through the listener.
		hookListeners();
	}

	private void createContent(Composite parent) {

		Label l = new Label(parent, SWT.NONE);
		l.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		l.setText(Messages.GoogleCredentialsPage_1);

		l = new Label(parent, SWT.NONE);
		l.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		l.setText(Messages.GoogleCredentialsPage_2);

		// Credentials picker
		Group g = new Group(parent, SWT.NONE);
		g.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		g.setLayout(new GridLayout(2, false));
		g.setText(Messages.GoogleCredentialsPage_3);

		credentialPickerViewer = new ComboViewer(g, SWT.READ_ONLY);
		credentialPickerViewer.getControl().setLayoutData(
				new GridData(SWT.FILL, SWT.BEGINNING, true, false));
		credentialPickerViewer.setContentProvider(new ArrayContentProvider());
		credentialPickerViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				// Combo entries show the node name, so every input element must be an MdNode.
				return ((MdNode) element).getName();
			}
		});

		// The returned list is never null, so setInput always gets a collection, possibly empty.
		List<MdNode> mdNodes = linker.refreshCredentialPickerViewer();
		credentialPickerViewer.setInput(mdNodes);
		setCredentialSelection();
	}

	/**
	 * Leaves the combo empty when the bean has no credential, which keeps the page incomplete.
	 */
	private void setCredentialSelection() {
		MdNode credentialNode = linker.getBean().getCredential();
		if (credentialNode != null)
			credentialPickerViewer
					.setSelection(new StructuredSelection(credentialNode));

	}

	private void hookListeners() {

		credentialPickerViewer
				.addSelectionChangedListener(event -> {
					// The selected element must be an MdNodeImpl for this cast; an empty selection
					// gives null and so marks the page incomplete.
					linker.getBean().credential = (MdNodeImpl) ((IStructuredSelection) event
							.getSelection()).getFirstElement();
					// Makes the wizard re-query isPageComplete and canFinish against the new
					// choice.
					getWizard().getContainer().updateButtons();

				});

	}

	@Override
	public boolean isPageComplete() {
		return check();
	}

	/**
	 * Sets or clears the page error message as a side effect and returns true only when there is
	 * no message.
	 */
	private boolean check() {

		String errorMessage = computeErrorMessage();
		if (errorMessage == null) {
			setErrorMessage(null);
			return true;
		} else {
			setErrorMessage(errorMessage);
			return false;
		}

	}

	/**
	 * A missing credential is the only error; null means the page is valid.
	 */
	private String computeErrorMessage() {

		if (linker.getBean().credential == null) {
			return Messages.GoogleCredentialsPage_4;
		}
		return null;
	}
}

/*
 * Drives GoogleCloudPlatformWizard on nodes built by Host.model. Each test sets a node and creates
 * the dialog, then finds the credential combo on the starting page. The tests check which
 * credential is preselected, what finishing writes back to the node, and that the wizard refuses
 * to finish when there is no credential. JUnit makes a new instance for each test, so each test
 * gets its own shell and wizard.
 */
package com.zenriza.addons.google.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrimex.md.MdNode;
import com.torrimex.md.impl.MdNodeImpl;
import com.zenriza.example.Host;

import java.util.List;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

public class GoogleCloudPlatformWizardTest {

	private final Shell shell = new Shell();
	private final GoogleCloudPlatformWizard wizard = new GoogleCloudPlatformWizard();

	@After
	public void dispose() {
		shell.dispose();
	}

	/**
	 * The node is set before create() builds the page controls, so the combo is filled from this
	 * node.
	 */
	private Combo open(MdNode element) {
		wizard.setNode(element);
		new WizardDialog(shell, wizard).create();
		return combo(wizard.getStartingPage().getControl());
	}

	/**
	 * Searches depth first and returns the first Combo it meets, or null when there is none;
	 * controls that are not composites have no children to visit.
	 */
	private static Combo combo(Control control) {
		if (control instanceof Combo) {
			return (Combo) control;
		}
		for (Control child : control instanceof Composite ? ((Composite) control).getChildren() : new Control[0]) {
			Combo found = combo(child);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void finishWritesTheChosenCredentialOntoTheNode() throws Exception {
		MdNodeImpl element = Host.model("dev-account", "prod-account");
		Combo combo = open(element);
		assertEquals("dev-account", combo.getText());

		combo.select(1);
		// In SWT, select() alone sends no Selection event, so the listener is fired by hand to let
		// the wizard see the new choice.
		combo.notifyListeners(SWT.Selection, new Event());
		assertTrue(wizard.canFinish());
		assertTrue(wizard.performFinish());
		assertEquals("prod-account", ((List<MdNode>) element.evaluateMdSet("@credential/internal:getRef()")).get(0).getName());
	}

	@Test
	public void pluralCredentialsAttributeWinsOverSingular() throws Exception {
		MdNodeImpl element = Host.model("dev-account", "prod-account");
		List<MdNode> available = (List<MdNode>) element.evaluateXpathExpressionMdSet("INTERNAL_AVAILABLE_GOOGLE_CREDENTIALS_REF");
		// Puts the second available credential under "credentials" while "credential" still names
		// the first, so "prod-account" in the combo shows that the plural attribute is read first.
		element.getReferences().put("credentials", available.subList(1, 2));
		assertEquals("prod-account", open(element).getText());
	}

	@Test
	public void withNoCredentialAvailableNorChosenTheWizardCannotFinish() {
		// With no names, Host.model defines neither the available set nor a credential reference.
		Combo combo = open(Host.model());
		assertEquals(0, combo.getItemCount());
		assertFalse(wizard.getStartingPage().isPageComplete());
		assertEquals("Choose a credential.", ((CredentialsPage) wizard.getStartingPage()).getErrorMessage());
		assertFalse(wizard.canFinish());
	}
}

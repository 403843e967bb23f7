// Example host: does the modelling tool's part for trying the plug-in outside it. It builds a small
// model and opens a wizard in a JFace WizardDialog.
//   Host credentials NAME...   GoogleCloudPlatformWizard on an element, then prints its credential
//   Host demo                  DemoWizard (the workspace folder comes from -Dworkspace)
package com.zenriza.example;

import com.torrimex.md.MdNode;
import com.torrimex.md.impl.MdNodeImpl;
import com.zenriza.addons.google.platform.wizard.DemoWizard;
import com.zenriza.addons.google.wizard.GoogleCloudPlatformWizard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class Host {

	/**
	 * Builds a model root that defines the available credentials with these names (none when
	 * there is no name) and returns an element under it whose credential is the first of them.
	 */
	public static MdNodeImpl model(String... credentialNames) {
		MdNodeImpl root = new MdNodeImpl("model", null); //$NON-NLS-1$
		List<MdNode> credentials = new ArrayList<>();
		for (String name : credentialNames) {
			credentials.add(new MdNodeImpl(name, root));
		}
		MdNodeImpl element = new MdNodeImpl("element", root); //$NON-NLS-1$
		if (!credentials.isEmpty()) {
			root.getSets().put("INTERNAL_AVAILABLE_GOOGLE_CREDENTIALS_REF", credentials); //$NON-NLS-1$
			element.getReferences().put("credential", credentials.subList(0, 1)); //$NON-NLS-1$
		}
		return element;
	}

	public static void main(String[] args) throws Exception {
		// JFace wizards need the display, which the first shell creates.
		Shell shell = new Shell();
		if (args.length > 0 && args[0].equals("demo")) { //$NON-NLS-1$
			DemoWizard wizard = new DemoWizard();
			wizard.init(null, StructuredSelection.EMPTY);
			new WizardDialog(shell, wizard).open();
			return;
		}
		MdNodeImpl element = model(Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
		GoogleCloudPlatformWizard wizard = new GoogleCloudPlatformWizard();
		wizard.setNode(element);
		new WizardDialog(shell, wizard).open();
		List<?> credential = (List<?>) element.evaluateMdSet("@credential/internal:getRef()"); //$NON-NLS-1$
		System.out.println("credential: " + (credential == null ? "none" : ((MdNode) credential.get(0)).getName())); //$NON-NLS-1$ //$NON-NLS-2$
	}
}

/*
 * Checks that finishing DemoWizard puts the sample project, with its .project file, in a folder
 * named "Demonstration - Google Cloud Platform" inside the workspace folder that the "workspace"
 * system property names.
 */
package com.zenriza.addons.google.platform.wizard;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class DemoWizardTest {

	@Test
	public void finishImportsTheSampleProjectIntoTheWorkspace() throws Exception {
		Path workspace = Files.createTempDirectory("workspace");
		// The property points at a fresh temporary directory, so the check below can only find
		// files that this run created.
		System.setProperty("workspace", workspace.toString());
		Shell shell = new Shell();
		try {
			DemoWizard wizard = new DemoWizard();
			wizard.init(null, StructuredSelection.EMPTY);
			// create() builds the dialog and its page controls without opening it, so
			// performFinish can run without a user.
			new WizardDialog(shell, wizard).create();
			assertTrue(wizard.performFinish());
			assertTrue(Files.isRegularFile(workspace.resolve("Demonstration - Google Cloud Platform/.project")));
		} finally {
			shell.dispose();
			System.clearProperty("workspace");
		}
	}
}

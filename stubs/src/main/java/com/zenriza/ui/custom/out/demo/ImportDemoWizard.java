// Stand-in for the modelling host's demonstration import wizard
// (com.zenriza.ui.custom.out.demo.ImportDemoWizard): copies a bundle's samples folder into a
// project folder of the workspace folder (system property "workspace", else ./workspace).
package com.zenriza.ui.custom.out.demo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.osgi.framework.Bundle;

public class ImportDemoWizard extends Wizard {

	private final String samplesPath;
	private final Bundle bundle;
	private final String title;
	private final WizardPage page;

	public ImportDemoWizard(String samplesPath, Bundle bundle, String title) {
		this.samplesPath = samplesPath;
		this.bundle = bundle;
		this.title = title;
		setWindowTitle(title);
		page = new WizardPage(title) {
			public void createControl(Composite parent) {
				Label label = new Label(parent, SWT.NONE);
				label.setText("Imports the project \"" + title + "\" into the workspace."); //$NON-NLS-1$ //$NON-NLS-2$
				setControl(label);
			}
		};
		page.setTitle(title);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	@Override
	public void addPages() {
		addPage(page);
	}

	@Override
	public boolean performFinish() {
		try {
			// Outside OSGi there is no bundle, and the samples come from the class path.
			Path source = bundle != null ? Paths.get(FileLocator.toFileURL(bundle.getEntry(samplesPath)).getPath())
					: Paths.get(getClass().getClassLoader().getResource(samplesPath).toURI());
			Path target = Paths.get(System.getProperty("workspace", "workspace"), title); //$NON-NLS-1$ //$NON-NLS-2$
			List<Path> files;
			try (Stream<Path> walk = Files.walk(source)) {
				files = walk.collect(Collectors.toList());
			}
			for (Path file : files) {
				Path copy = target.resolve(source.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(copy);
				} else {
					Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
				}
			}
			return true;
		} catch (Exception e) {
			page.setErrorMessage(e.toString());
			return false;
		}
	}
}

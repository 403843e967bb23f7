/*
 * Wizard that edits the credential of a model node through a single CredentialsPage. setNode
 * forwards the node to a shared BeanMdLinker; this has to happen before the page is built, because
 * the page reads the linker's list and bean while creating its controls. Finish is offered only on
 * a complete last page, and performFinish writes the bean back through the linker.
 */
package com.zenriza.addons.google.wizard;

import com.zenriza.md.ui.editor.ui.MdWizard;
import com.torrimex.md.MdNode;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.ui.statushandlers.StatusManager;

public class GoogleCloudPlatformWizard extends MdWizard {

	private BeanMdLinker mdLinker = new BeanMdLinker();

	@Override
	public void setNode(MdNode newNode) {
		super.setNode(newNode);
		mdLinker.setNode(newNode);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		setWindowTitle(Messages.GoogleCredentialsPage_5);

		final Object bean = mdLinker.getBean();
		if (bean instanceof CredentialBean)
			addPage(new CredentialsPage(mdLinker));
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	@Override
	public boolean canFinish() {

		final IWizardContainer c = getContainer();
		if (c != null) {

			final IWizardPage cur = c.getCurrentPage();
			if (cur != null) {
				// The single page has no next page, so canFlipToNextPage is false and finishing
				// depends on page completion alone.
				if (cur.isPageComplete() && !cur.canFlipToNextPage()) {
					return true;
				} else {
					return false;
				}

			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		try {
			mdLinker.updateMdNode();
		} catch (final Exception ex) {
			// Reports the failure to the log and in a dialog, appending the exception message;
			// returning false keeps the wizard open.
			StatusManager.getManager()
					.handle(new Status(IStatus.ERROR, "com.zenriza.jdbc.editor", Messages.GoogleCredentialsPage_6 + ex.getMessage(), ex), //$NON-NLS-1$
							StatusManager.LOG | StatusManager.SHOW);
			return false;
		}
		return true;
	}
}

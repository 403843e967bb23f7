// Stand-in for the modelling host's model wizard (com.zenriza.md.ui.editor.ui.MdWizard): a JFace
// wizard that keeps the model node it works on.
package com.zenriza.md.ui.editor.ui;

import com.torrimex.md.MdNode;

import org.eclipse.jface.wizard.Wizard;

public abstract class MdWizard extends Wizard {

	protected MdNode node;

	public void setNode(MdNode newNode) {
		this.node = newNode;
	}
}

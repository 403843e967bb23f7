/*
 * Links an MdNode to a CredentialBean for the credentials wizard. setNode stores the node and
 * seeds the bean from the node's credential reference, which the page then reads and edits.
 * refreshCredentialPickerViewer supplies the selectable credential nodes, and updateMdNode writes
 * the chosen credential back by giving a copy of the node the new attribute and letting an
 * IncrementalReverser merge that copy into the original. setNode must come before
 * refreshCredentialPickerViewer and updateMdNode, since both dereference node.
 */
package com.zenriza.addons.google.wizard;

import com.zenriza.addons.AttributeUtil;
import com.torrimex.md.MdNode;
import com.torrimex.md.custom.IncrementalReverser;
import com.torrimex.tech.provider.wizard.IBeanLinker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPathExpressionException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BeanMdLinker implements IBeanLinker {

	private MdNode node;
	/**
	 * Created once and shared with the page, which writes the chosen credential straight into it.
	 */
	private CredentialBean credentialBean = new CredentialBean();

	private final Logger logger = LogManager.getLogger(getClass());

	/**
	 * Set the MdNode and read its credential
	 * 
	 * @param newNode
	 */
	public void setNode(MdNode newNode) {
		this.node = newNode;
		setCredential();
	}

	/**
	 * Prefers the plural attribute and falls back to the singular one only when the first gives
	 * null or an empty list; the first node found wins. If both are empty, the bean keeps its
	 * previous credential, which is null on a fresh linker.
	 */
	private void setCredential() {
		List<? extends MdNode> resultNodes = getCredentials(true);
		if (resultNodes == null || resultNodes.isEmpty()) {
			resultNodes = getCredentials(false);
		}
		if (resultNodes != null && !resultNodes.isEmpty()) {
			credentialBean.setCredential(resultNodes.get(0));
		}
	}

	private List<? extends MdNode> getCredentials(boolean plural) {
		List<? extends MdNode> resultNodes = null;
		try {
			final Object evalResult = node
					.evaluateMdSet("@credential" + (plural ? "s" : "") + "/internal:getRef()"); //$NON-NLS-1$ //$NON-NLS-2$
			if (evalResult != null) {
				resultNodes = (List<? extends MdNode>) evalResult;
			}
		} catch (XPathExpressionException e) {
			logger.warn("Unable to evaluate xpath expression", e);
		}
		return resultNodes;
	}

	/**
	 * @return the bean
	 */
	@Override
	public CredentialBean getBean() {
		return credentialBean;
	}

	/**
	 * Update the linked Md node
	 * 
	 * @return
	 * @throws Exception
	 */
	public MdNode updateMdNode() throws Exception {

		// The copy, not node, receives the new attribute; the reverser below then merges it into
		// node.
		MdNode dummyNode = node.copy(0);
		dummyNode.setName(dummyNode.getName());
		dummyNode.setSubstituteContainer(node.getSubstituteContainer());

		AttributeUtil.setAttribute("credential", credentialBean.credential, dummyNode, node); //$NON-NLS-1$

		// Maps the edited copy to the existing node it must update.
		Map<MdNode, MdNode> reversedObject = new HashMap<MdNode, MdNode>();
		reversedObject.put(dummyNode, node);

		// Runs under node's container and matches elements by name.
		IncrementalReverser ir = new IncrementalReverser(node.eContainer(), reversedObject, new ArrayList<>(),
				false, null, null, IncrementalReverser.DefaulteverseMatchingStrategy.ByName, null, true);
		ir.reverse();

		return dummyNode;
	}

	/**
	 * Refresh credential picker viewer
	 */
	public List<MdNode> refreshCredentialPickerViewer() {
		// Generate Xpath
		String xpathCredentialNode = "INTERNAL_AVAILABLE_GOOGLE_CREDENTIALS_REF"; //$NON-NLS-1$
		// Always returns a fresh list, empty when the expression yields null or fails.
		List<MdNode> credentialNodes = new ArrayList<MdNode>();
		try {
			Collection<? extends MdNode> credentialCollection = (Collection<? extends MdNode>) node.evaluateXpathExpressionMdSet(xpathCredentialNode);
			if (credentialCollection != null) {
				credentialNodes.addAll(credentialCollection);
			}
			
		} catch (XPathExpressionException e) {
			logger.warn("Unable to evaluate xpath expression", e); //$NON-NLS-1$
		}
		return credentialNodes;
	}
}

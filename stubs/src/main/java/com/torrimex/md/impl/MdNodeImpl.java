// Stand-in for the modelling host's model node (com.torrimex.md.impl.MdNodeImpl): a name, a
// container, reference attributes and named node sets.
package com.torrimex.md.impl;

import com.torrimex.md.MdNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPathExpressionException;

public class MdNodeImpl implements MdNode {

	private static final Pattern REFERENCE = Pattern.compile("@(\\w+)/internal:getRef\\(\\)"); //$NON-NLS-1$

	private String name;
	private final MdNode container;
	private MdNode substituteContainer;
	private final Map<String, List<MdNode>> references = new HashMap<>();
	private final Map<String, List<MdNode>> sets = new HashMap<>();

	public MdNodeImpl(String name, MdNode container) {
		this.name = name;
		this.container = container;
	}

	/** Reference attributes: attribute name to the nodes it refers to. */
	public Map<String, List<MdNode>> getReferences() {
		return references;
	}

	/** Named node sets defined on this node, seen by the nodes it contains. */
	public Map<String, List<MdNode>> getSets() {
		return sets;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MdNode copy(int depth) {
		MdNodeImpl copy = new MdNodeImpl(name, container);
		references.forEach((attribute, nodes) -> copy.references.put(attribute, new ArrayList<>(nodes)));
		return copy;
	}

	public MdNode eContainer() {
		return container;
	}

	public MdNode getSubstituteContainer() {
		return substituteContainer;
	}

	public void setSubstituteContainer(MdNode container) {
		this.substituteContainer = container;
	}

	public Object evaluateMdSet(String expression) throws XPathExpressionException {
		Matcher m = REFERENCE.matcher(expression);
		if (!m.matches()) {
			throw new XPathExpressionException("Unsupported expression: " + expression); //$NON-NLS-1$
		}
		return references.get(m.group(1));
	}

	public Object evaluateXpathExpressionMdSet(String expression) throws XPathExpressionException {
		if (sets.containsKey(expression)) {
			return sets.get(expression);
		}
		if (container == null) {
			throw new XPathExpressionException("Undefined set: " + expression); //$NON-NLS-1$
		}
		return container.evaluateXpathExpressionMdSet(expression);
	}
}

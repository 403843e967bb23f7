// Stand-in for the modelling host's model node interface (com.torrimex.md.MdNode).
package com.torrimex.md;

import javax.xml.xpath.XPathExpressionException;

public interface MdNode {

	String getName();

	void setName(String name);

	MdNode copy(int depth);

	MdNode eContainer();

	MdNode getSubstituteContainer();

	void setSubstituteContainer(MdNode container);

	Object evaluateMdSet(String expression) throws XPathExpressionException;

	Object evaluateXpathExpressionMdSet(String expression) throws XPathExpressionException;
}

// Stand-in for the modelling host's attribute helper (com.zenriza.addons.AttributeUtil).
package com.zenriza.addons;

import com.torrimex.md.MdNode;
import com.torrimex.md.impl.MdNodeImpl;

import java.util.Collections;

public class AttributeUtil {

	/** Sets reference attribute name of target to value. */
	public static void setAttribute(String name, MdNode value, MdNode target, MdNode original) {
		((MdNodeImpl) target).getReferences().put(name, Collections.singletonList(value));
	}
}

// Stand-in for the modelling host's incremental reverser (com.torrimex.md.custom.IncrementalReverser):
// merges each changed copy into the model node that it is paired with.
package com.torrimex.md.custom;

import com.torrimex.md.MdNode;
import com.torrimex.md.impl.MdNodeImpl;

import java.util.List;
import java.util.Map;

public class IncrementalReverser {

	public enum DefaulteverseMatchingStrategy {
		ByName
	}

	private final Map<MdNode, MdNode> reversedObjects;

	public IncrementalReverser(MdNode container, Map<MdNode, MdNode> reversedObjects, List<MdNode> removed,
			boolean deleteMissing, Object monitor, Object filter, DefaulteverseMatchingStrategy strategy,
			Object listener, boolean keepOrder) {
		this.reversedObjects = reversedObjects;
	}

	public void reverse() {
		reversedObjects.forEach((copy, node) -> ((MdNodeImpl) node).getReferences()
				.putAll(((MdNodeImpl) copy).getReferences()));
	}
}

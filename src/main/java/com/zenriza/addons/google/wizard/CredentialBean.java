/*
 * Holds the credential node chosen in the wizard; the package-visible field is also written
 * directly.
 */
package com.zenriza.addons.google.wizard;

import com.torrimex.md.MdNode;

public class CredentialBean {

	MdNode credential;

	public MdNode getCredential() {
		return credential;
	}

	public void setCredential(MdNode credential) {
		this.credential = credential;
	}

}

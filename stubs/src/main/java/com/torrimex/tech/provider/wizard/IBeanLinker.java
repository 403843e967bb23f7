// Stand-in for the modelling host's bean linker interface (com.torrimex.tech.provider.wizard.IBeanLinker).
package com.torrimex.tech.provider.wizard;

public interface IBeanLinker {

	Object getBean();
}

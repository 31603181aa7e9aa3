package com.belsanex.cn.ganga.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The extension's start: the AIR host loads this class and asks it for the context.
 */
public class GangaExtension implements FREExtension {

	@Override
	public void initialize() {
	}

	@Override
	public FREContext createContext(String contextType) {
		return new GangaContext();
	}

	@Override
	public void dispose() {
	}

}

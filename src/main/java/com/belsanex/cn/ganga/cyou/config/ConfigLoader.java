package com.belsanex.cn.ganga.cyou.config;

import com.belsanex.cn.ganga.base.IBH;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPW;
import com.belsanex.cn.ganga.base.IR;

import java.io.InputStream;

/**
 * Lazily loaded singleton holding the game id, game key and platform type from a bundled resource.
 */
public class ConfigLoader {

	private static ConfigLoader instance;

	public String gameId;
	public String gameKey;
	public int platformType;
	
	
	public static ConfigLoader getInstance(){
		// The instance is not synchronized, so two threads calling this at the same time could
		// each load the file.
		if(instance == null){
			try {
				// The instance is assigned before parsing. On any failure the half-filled instance
				// is still returned, with null strings and a platformType of 0, and later calls do
				// not try again.
				instance = new ConfigLoader();
				// readConfigBytes returns null when the resource is missing, so the toByteArray
				// call throws and is caught below.
				IPW pw = readConfigBytes();
				byte[] data = IBH.decodeXorVB1(pw.toByteArray(), 7);
				IPR pr = new IPR(data);
				
				// The first int must match this fixed format marker, or loading is abandoned.
				if(pr.readI32()!=-1995896575){ // check file format
					throw new Exception();
				}
				
				instance.gameId = pr.readUTF8AsStringWithLength(2);
				instance.gameKey = pr.readUTF8AsStringWithLength(2);
				instance.platformType = pr.readI32();
			}catch(Throwable e){
				new Exception("don't find the necessary configuration file").printStackTrace();
			}
		}
		return instance; 
	}
	
	private static IPW readConfigBytes(){
		InputStream is = null;
		
		try{		
			is = ConfigLoader.class.getResourceAsStream(IR.Base() + new String(ConfigFile.NAME));
			IPW pw = new IPW();
			byte[] temp = new byte[1024];
			int readLen = -1;
			while( true ){
				readLen = is.read(temp, 0, temp.length);
				if(readLen<0)
					break;
				pw.write(temp, 0, readLen);
			}
			return pw;
		}catch(Throwable e){
			return null;
		}finally{
			if(is!=null){
				try{
					is.close();
				}catch(Throwable e){
					e.printStackTrace();
				}
			}
		}
	}
}

/*
 * Lazily loads a bundled binary config once and exposes gameId, gameKey and platformType as public
 * fields. getInstance reads the resource bytes, decodes them with ByteHelper.decodeXor using 7,
 * and checks a leading 32-bit marker. It then reads two length-prefixed UTF-8 strings and an int,
 * in that order.
 */
package com.belsanex.cn.ganga.cyou.config;

import com.belsanex.cn.ganga.base.ByteHelper;
import com.belsanex.cn.ganga.base.ByteReader;
import com.belsanex.cn.ganga.base.ResourcePath;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ConfigLoader {

	private static ConfigLoader instance;

	public String gameId;
	public String gameKey;
	public int platformType;
	
	
	public static ConfigLoader getInstance(){
		if(instance == null){
			try {
				// The instance is assigned before parsing, so after any failure getInstance still
				// returns it with null or zero fields, and later calls do not retry.
				instance = new ConfigLoader();
				ByteArrayOutputStream buffer = readConfigBytes();
				byte[] data = ByteHelper.decodeXor(buffer.toByteArray(), 7);
				ByteReader reader = new ByteReader(data);
				
				if(reader.readI32()!=-1995896575){ // check file format
					throw new Exception();
				}
				
				// The field order must match the file layout exactly; the argument 2 is passed to
				// the reader for each string.
				instance.gameId = reader.readUTF8AsStringWithLength(2);
				instance.gameKey = reader.readUTF8AsStringWithLength(2);
				instance.platformType = reader.readI32();
			}catch(Throwable e){
				new Exception("don't find the necessary configuration file").printStackTrace();
			}
		}
		return instance; 
	}
	
	private static ByteArrayOutputStream readConfigBytes(){
		InputStream is = null;
		
		try{		
			is = ConfigLoader.class.getResourceAsStream(ResourcePath.base() + ConfigFile.NAME);
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] temp = new byte[1024];
			int readLen = -1;
			while( true ){
				// If the resource is not found, the stream is null and this throws, so the method
				// returns null and getInstance fails inside its own catch.
				readLen = is.read(temp, 0, temp.length);
				if(readLen<0)
					break;
				buffer.write(temp, 0, readLen);
			}
			return buffer;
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

/*
 * Immutable user record built by UserListenerAdapter from the SDK's user info and read by
 * GangaLogin into the login event's id, channelUserId, userName and token.
 */
package com.belsanex.cn.ganga.helper;

/**
 * The logged-in user as the game sees it.
 */
public class SFOnlineUser {
	/**
	 * Holds the SDK's uid, not the channel user id.
	 */
	private final String id;
	private final String channelUserId;
	private final String userName;
	private final String token;

	public SFOnlineUser(String id, String channelUserId, String userName, String token) {
		this.id = id;
		this.channelUserId = channelUserId;
		this.userName = userName;
		this.token = token;
	}

	public String getId() {
		return id;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}

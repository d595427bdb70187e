package com.veltenex.discussion;

public class ChatInfo3 {
}

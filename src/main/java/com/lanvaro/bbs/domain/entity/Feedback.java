package com.lanvaro.bbs.domain.entity;

/**
 * Server bean named only by repository and service signatures; no caller reads a member.
 */
public class Feedback {
}

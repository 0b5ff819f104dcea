/*
 * Names the two roles a service node can hold: master or follower.
 */
package com.fenvelin.job.manager;

/**
 * 角色划分，master/follower
 */
public enum ServiceRole {
    MASTER, FOLLOWER;
}

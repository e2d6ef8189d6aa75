package com.lanvatia.aiengine.inner;

import java.util.HashSet;

/**
 * AIEngineCallback 对象映射表，全部删除时要清除各对象转发结果的回调
 * 
 */
class AIEngineCallbackTable {
	
	/*
	 * 内部实现用 HashSet
	 */
	private final HashSet<AIEngineCallback> mTable = new HashSet<AIEngineCallback>();
	
	/**
	 * 将一个 AIEngineCallback 对象加入到映射表中。只做浅拷贝
	 * 
	 * @param table 待加入映射表的对象
	 */
	void add(AIEngineCallback table) {
		if(table != null) {
			synchronized(mTable) {
				mTable.add(table);
			}
		}
	}
	
	/**
	 * 将一个 AIEngineCallback 对象从映射表中删除
	 * 
	 * @param table 被删除的 AIEngineCallback 对象
	 */
	void remove(AIEngineCallback table) {
		if(table != null) {
			// The relay is cleared first, so a callback still running stops forwarding results
			// even before it leaves the set.
			table.clearRelay();
			synchronized(mTable) {
				mTable.remove(table);
			}
		}
	}
	
	/**
	 * 删除所有映射表中的 AIEngineCallback 对象
	 */
	void removeAll() {
		HashSet<AIEngineCallback> oldSet = null;
		
		// The set is copied under the lock and the relays are cleared after releasing it, so
		// clearRelay never runs while the table lock is held.
		synchronized(mTable) {
			for(AIEngineCallback table : mTable) {
				if(oldSet == null) {
					oldSet = new HashSet<AIEngineCallback>();
				}
				oldSet.add(table);
			}
			
			mTable.clear();
		}
		
		if(oldSet != null) {
			for(AIEngineCallback table : oldSet) {
				table.clearRelay();
			}
		}
	}
}

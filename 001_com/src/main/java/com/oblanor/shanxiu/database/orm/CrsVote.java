/*
 * Stores one integer vote value per cid in the crs_vote database and reads a missing row as 0.
 * Both methods are static synchronized on the class, so a write and a read cannot interleave
 * within this process.
 */
package com.oblanor.shanxiu.database.orm;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.oodb.OODatabase;
import com.oblanor.shanxiu.database.oodb.annotation.Id;

public class CrsVote {
	@Id(column = "_cid")
	String cid;
	int voted;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public int getVoted() {
		return voted;
	}

	public void setVoted(int voted) {
		this.voted = voted;
	}

	/**
	 * Upsert keyed by cid: an existing row is updated in place, otherwise a new row is inserted.
	 * Exceptions are caught and ignored.
	 */
	public synchronized static void setCrsVoted(String cid, int voted) {
		try {
			OODatabase db =OODatabase.create(App.getAppContext(), "crs_vote");

			if (db != null) {
				CrsVote vote = db.findById(cid, CrsVote.class);

				if (vote != null) {
					vote.setVoted(voted);
					db.update(vote);
				} else {
					vote = new CrsVote();
					vote.setVoted(voted);
					vote.setCid(cid);
					db.insert(vote);
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Returns 0 when the database is missing, the row is missing or the lookup throws. An unset
	 * vote therefore reads the same as a stored 0.
	 */
	public synchronized static int getVote(String cid) {
		try {

			OODatabase db = OODatabase.create(App.getAppContext(), "crs_vote");

			if (db != null) {
				CrsVote vote = db.findById(cid, CrsVote.class);

				if (vote != null) {
					return vote.getVoted();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}
}

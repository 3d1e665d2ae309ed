package it.reply.loyalty.card.sdk.manager.network.dto;

/**
 * Describes the card status
 *
 */
public enum EnumStatusMcCardType {
	
	/**
	 * Pre enrolled card
	 */
	PRE_ENROLLED, 
	
	/**
	 * Activated
	 */
	ACTIVATED, 
	
	/**
	 * Blocked
	 */
	BLOCKED, 
	
	/**
	 * Canceled
	 */
	CANCELED, 
	
	/**
	 * ReAssigned
	 */
	REASSIGNED
}

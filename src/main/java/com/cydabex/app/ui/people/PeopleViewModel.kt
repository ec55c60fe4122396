/*
 * Queries the select, company and user repositories and publishes each result through a private
 * MutableLiveData behind a read-only getter. The people, visitor and company loaders share one
 * page counter, which passing true resets to 1 and each delivered result advances. Set content and
 * searchType before a people or company load, since they become query filters.
 */
package com.cydabex.app.ui.people

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.UserPrefs
import com.cydabex.app.base.BaseViewModel
import com.cydabex.app.data.bean.Company
import com.cydabex.app.data.bean.PeopleList
import com.cydabex.app.data.bean.RegionalRank
import com.cydabex.app.data.bean.VisitorList
import com.cydabex.app.data.repository.CompanyRepository
import com.cydabex.app.data.repository.SelectRepository
import com.cydabex.app.data.repository.UserRepository
import com.cydabex.app.ui.company.CompanySearchType
import com.cydabex.app.ui.prople_search.PeopleSearchType
import com.cydabex.app.utils.ext.isNullOrEmpty
import java.net.URLEncoder

class PeopleViewModel(private val userRepository: UserRepository, private val companyRepository: CompanyRepository, private val selectRepository: SelectRepository) : BaseViewModel() {
	
	private val peopleData = MutableLiveData<PeopleList>()
	val peopleLiveData: LiveData<PeopleList> get() = peopleData
	
	private val visitorData = MutableLiveData<VisitorList>()
	val visitorLiveData: LiveData<VisitorList> get() = visitorData
	
	private val companyData = MutableLiveData<Company>()
	val companyLiveData: LiveData<Company> get() = companyData
	
	private val amountData = MutableLiveData<Int>()
	val amountLiveData: LiveData<Int> get() = amountData
	
	private val rankData = MutableLiveData<Int>()
	val rankLiveData: LiveData<Int> get() = rankData
	
	/**
	 * Shared by three loaders: two people loads leave it at 3, so a later visitor load without a
	 * reset requests page 3.
	 */
	var currentPage = 1
	
	// 内容（可能是公司名称，也可能是技能名称）
	var content: String? = ""
	
	/**
	 * Typed Any because the company loader compares it with CompanySearchType and the people
	 * loader with PeopleSearchType.
	 */
	var searchType: Any = PeopleSearchType.CLEANER
	
	fun getAmount() {
		val map = LinkedHashMap<String, String>()
		// Always page 1, and currentPage is left untouched.
		map["currentPage"] = "1"
		request({
			selectRepository.visitorList(map)
		}, {
			// Publishes 0 when the response, its amount or amount.homePage fails the isNullOrEmpty
			// check.
			amountData.value = if (it.isNullOrEmpty() || it.amount.isNullOrEmpty() || it.amount.homePage.isNullOrEmpty()) 0 else it.amount.homePage
		})
	}
	
	fun getCompanyList(isInitData: Boolean) {
		if (isInitData) {
			currentPage = 1
		}
		val map = LinkedHashMap<String, String>()
		map["currentPage"] = currentPage.toString()
		if (searchType == CompanySearchType.PROFESSION) {
			// The !! throws if content is null; with any other searchType no filter is sent.
			map["upName"] = content!!
			map["overall_flg"] = "01"
		} else if (searchType == CompanySearchType.NAME) {
			// Only the company name is URL-encoded; upName and the people filters go in unencoded.
			map["companyName"] = URLEncoder.encode(content!!, "UTF-8")
			map["overall_flg"] = "01"
		}
		request({
			companyRepository.companyList(map)
		}, {
			companyData.value = it
			currentPage++
		})
	}
	
	fun getPeopleList(isInitData: Boolean) {
		if (isInitData) {
			currentPage = 1
		}
		val map = LinkedHashMap<String, String>()
		map["currentPage"] = currentPage.toString()
		if (searchType == PeopleSearchType.PROFESSION) {
			map["profession"] = content!!
		} else if (searchType == PeopleSearchType.UID) {
			map["u_telephone"] = content!!
		} else {
			map["overall_flg"] = "1"
		}
		
		request({
			selectRepository.nearbyPeopleList(map)
		}, {
			peopleData.value = it
			currentPage++
		})
	}
	
	fun getVisitorList(isInitData: Boolean) {
		if (isInitData) {
			currentPage = 1
		}
		val map = LinkedHashMap<String, String>()
		map["currentPage"] = currentPage.toString()
		request({
			selectRepository.visitorList(map)
		}, {
			visitorData.value = it
			currentPage++
		})
	}
	
	fun regionalRank() {
		request({
			userRepository.regionalRank()
		}, {
			// the first region contained in the user's address gives the count
			for (rank in it.code) {
				if (!rank.region.isNullOrEmpty()) {
					// Substring match: an address "North District 5" matches region "North
					// District", and the first match in list order wins.
					if (UserPrefs.address.contains(rank.region!!)) {
						rankData.value = rank.count
						// Leaves only the lambda, skipping the fallback 0 below.
						return@request
					}
				}
			}
			
			rankData.value = 0
		})
	}

	// The names PeopleFragment calls.
	fun loadAmount() = getAmount()
	fun loadRegionalRank() = regionalRank()
	fun loadPeopleList(isInitData: Boolean) = getPeopleList(isInitData)
	fun loadVisitorList(isInitData: Boolean) = getVisitorList(isInitData)
	fun loadCompanyList(isInitData: Boolean) = getCompanyList(isInitData)
	/**
	 * Renamed on the JVM because the var properties already generate setContent and setSearchType
	 * setters with the same signatures.
	 */
	@JvmName("changeContent") fun setContent(value: String?) { content = value }
	@JvmName("changeSearchType") fun setSearchType(value: Any) { searchType = value }
}

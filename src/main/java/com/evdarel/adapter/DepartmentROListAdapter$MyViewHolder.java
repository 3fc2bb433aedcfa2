package com.evdarel.adapter;
